// Stands in for Firebase Messaging's service base: a started service that hands each message the
// host delivers (an intent whose extras are the message, see RemoteMessage.fromExtras) to
// onMessageReceived. No token is fetched and nothing is sent anywhere.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    /** The action a message arrives with. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            // Runs on the main thread, whereas Firebase's service calls onMessageReceived on a
            // background thread.
            onMessageReceived(RemoteMessage.fromExtras(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
