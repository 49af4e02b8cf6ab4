/*
 * Receives Firebase Cloud Messaging pushes and turns any that carry a notification block into a
 * system notification on channel "3". onCreate registers that channel on Android O and later
 * before any message can be handled. onMessageReceived takes the title and body from the message
 * and renders the app logo to a bitmap. It attaches two PendingIntents, a full-screen one for
 * HomeActivity and a content one that opens SplashActivity with a back stack, and posts only when
 * POST_NOTIFICATIONS is granted. New tokens are only logged.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.service

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val description: String = getString(R.string.channel_description)
            val name: String = getString(R.string.channel_name)
            // The id "3" must match the channel id passed to NotificationCompat.Builder below.
            // Otherwise the notification has no channel on Android O and later.
            val channel = NotificationChannel("3", name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.setDescription(description)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.d(
            "SERVICE",
            "From: ${message.from}"
        )
        Log.d("SERVICE", "Message data payload: ${message.data}")

        message.notification?.let { notification ->
            Log.d(
                "SERVICE",
                "Message Notification Body: ${notification.body}"
            )
            val mTitle = notification.title
            val mMessage = notification.body

            val mImageUrl = message.data.getOrDefault("image_url", null)

            // The millisecond clock is truncated to Int and used as both the request code and the
            // notification id. Two messages a millisecond or more apart therefore get separate
            // notifications and separate PendingIntents instead of replacing each other.
            val id: Int = System.currentTimeMillis().toInt()
            val pendingIntent = PendingIntent.getActivity(
                this,
                id,
                Intent(this, HomeActivity::class.java),
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val openIntent = Intent(this, SplashActivity::class.java)
            openIntent.putExtra("IS_START_FROM", "FROM_NOTIFICATION")
            // CLEAR_TASK with NEW_TASK empties any existing task, so the splash screen starts
            // fresh instead of stacking on screens already open.
            openIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Request code 3 is fixed, and FLAG_UPDATE_CURRENT makes each new notification
            // overwrite the extras of this shared PendingIntent. The extras are identical every
            // time, so older notifications still open the same thing.
            val stackPendingIntent = TaskStackBuilder.create(this).run {
                // Add the intent, which inflates the back stack.
                addNextIntentWithParentStack(openIntent)
                // Get the PendingIntent containing the entire back stack.
                getPendingIntent(3, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }

            // The logo drawable is drawn onto an ARGB_8888 bitmap of its intrinsic size, because
            // setLargeIcon and bigPicture take a Bitmap rather than a Drawable. The result is null
            // only if getDrawable returns null.
            val mIcon = ContextCompat.getDrawable(this, R.drawable.logo)?.let { drawable ->
                val bitmap =
                    drawable.intrinsicWidth.let { width ->
                        drawable.intrinsicHeight.let { height ->
                            Bitmap.createBitmap(
                                width, height,
                                Bitmap.Config.ARGB_8888
                            )
                        }
                    }
                val canvas = bitmap?.let { Canvas(it) }
                canvas ?: return@let null

                // The bounds must be set before draw, or the drawable paints into empty bounds and
                // the bitmap stays blank.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                return@let bitmap
            }

            NotificationCompat.Builder(this, "3")
                .setSmallIcon(R.drawable.logo)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(pendingIntent, true)
                .setContentIntent(stackPendingIntent)
                .setContentTitle(mTitle)
                .setContentText(mMessage)
                .setLargeIcon(mIcon)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(mIcon).bigLargeIcon(null as? Bitmap))
                .apply {
                    if (ContextCompat.checkSelfPermission(
                            this@MyFirebaseMessagingService,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Without the permission the built-up builder is dropped and nothing is
                        // posted.
                        return@apply
                    }
                    NotificationManagerCompat.from(this@MyFirebaseMessagingService).notify(
                        id,
                        build()
                    )
                }
        }
        if (message.data.containsKey("af-uinstall-tracking")) {
            return
        }
    }

    /**
     * The token is only logged and not stored or sent anywhere here.
     */
    override fun onNewToken(token: String) {
        Log.d("SERVICE",  "Refreshed token: $token")
    }
}
