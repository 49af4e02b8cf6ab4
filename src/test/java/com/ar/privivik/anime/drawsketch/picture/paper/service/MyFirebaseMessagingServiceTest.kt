/*
 * Robolectric tests of the push-message service. Each message is delivered by building the service
 * with a messaging-event intent whose string extras form the message data. With the notification
 * permission granted, a message with a title and body posts one notification on channel "3" that
 * opens the splash screen marked FROM_NOTIFICATION. A message sent before the permission is
 * granted, or one with only an image_url, posts nothing.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.service

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so it takes the shadow of the application's current NotificationManager on
     * each read.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun deliver(vararg extras: Pair<String, String>) {
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        // create() and then startCommand hand the intent to the service the way a delivered
        // message would arrive.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun messageShowsANotificationThatOpensTheSplash() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        deliver("title" to "New pictures", "body" to "Ten new cats to draw")
        val posted = notifications.allNotifications.single()
        assertEquals("3", posted.channelId)
        assertEquals("New pictures", shadowOf(posted).contentTitle)
        // The channel has to exist on the manager, not just be named on the notification.
        assertTrue(app.getSystemService(NotificationManager::class.java).getNotificationChannel("3") != null)
        // contentIntent is a PendingIntent, and its shadow gives back the Intent it wraps.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("FROM_NOTIFICATION", opened.getStringExtra("IS_START_FROM"))
    }

    @Test
    fun dataOnlyOrUnpermittedMessagesPostNothing() {
        deliver("title" to "New pictures")
        // The permission is granted only after the first message, so that message is turned away
        // for lack of permission and the second one for carrying no title or body.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        deliver("image_url" to "https://data.example/cat.png")
        assertEquals(0, notifications.size())
    }
}
