// Stands in for Firebase Messaging's RemoteMessage: a pushed message with its sender, its data
// payload and an optional notification payload (title and body). The stand-in service builds one
// from the intent that delivers the message.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    /** Extras of a delivering intent that are not data: the sender and the notification payload. */
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    /** The message in these extras: a notification when a title or body is there; other strings are data. */
    public static RemoteMessage fromExtras(Bundle extras) {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.equals(EXTRA_FROM) && !key.equals(EXTRA_TITLE)
                    && !key.equals(EXTRA_BODY)) {
                data.put(key, (String) value);
            }
        }
        // A title or body extra becomes the notification and is left out of the data, so a data
        // message with such a field loses it; Firebase marks notification fields with its own
        // reserved keys instead.
        String title = extras.getString(EXTRA_TITLE);
        String body = extras.getString(EXTRA_BODY);
        Notification notification = title == null && body == null ? null : new Notification(title, body);
        return new RemoteMessage(extras.getString(EXTRA_FROM), data, notification);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
