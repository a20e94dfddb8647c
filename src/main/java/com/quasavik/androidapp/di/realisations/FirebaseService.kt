/*
 * Receives Firebase push messages, turns each one into a system notification that opens
 * MainActivity, and sends refreshed device tokens to the server. onMessageReceived copies the push
 * data into an Intent, wraps it in a PendingIntent, builds the notification on a channel whose id
 * is the package name, and posts it under an id parsed from multicast_id. onNewToken uploads the
 * token through firebaseUserCase on ioScope, whose SupervisorJob is cancelled in onDestroy, so any
 * upload still running stops with the service.
 */
package com.quasavik.androidapp.di.realisations

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.activity.p_2

import com.google.firebase.messaging.RemoteMessage

import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity

import app.device.DeviceTokenBody
import app.prefs.BaseMessagingService
import app.repository.FollowingApiHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import notifications.NotificationBuilder

class FirebaseService : BaseMessagingService() {

    /**
     * Must be assigned before onNewToken runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseUserCase: FollowingApiHolder

    /**
     * With a SupervisorJob, one failed token upload does not cancel the other coroutines in
     * ioScope.
     */
    val supervisorJob = SupervisorJob()
    val ioScope = CoroutineScope(Dispatchers.IO + supervisorJob)

    override fun onDestroy() {
        super.onDestroy()
        supervisorJob.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val body = "onMessageReceived $remoteMessage" + " , body:${remoteMessage.notification?.body}" + " , ${remoteMessage.data}"
        p_2.j0("FirebaseService:$body")

        val notificationTitle = remoteMessage.notification?.title
        val notificationBody = remoteMessage.notification?.body
        val notificationData = remoteMessage.data

        val sentTime: Long = remoteMessage.sentTime

        val messageId: String? = remoteMessage.messageId

        val intent = Intent(this@FirebaseService, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Every data pair becomes a String extra; the fixed tags below are written afterwards, so
        // a data key named "IdTag" would be overwritten.
        for (key in notificationData.keys) {
            intent.putExtra(key, notificationData[key])
        }
        intent.putExtra("TimeSentTag", sentTime)
        intent.putExtra("IdTag", messageId)
        // Holds null when the push has no "trackId" entry.
        intent.putExtra("PushTrackIdTag", notificationData["trackId"])

        // The same parsed value serves as request code and notification id: "42" gives 42, while a
        // missing or non-numeric value gives 0, so such pushes share id 0 and each replaces the
        // previous one.
        val multicastId: String? = notificationData["multicast_id"]

        val pendingIntentFirebase: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later require a mutability flag to be stated explicitly. Extras are
            // not part of intent matching, so each notification id gets its own request code and
            // its PendingIntent is updated with this push's extras.
            PendingIntent.getActivity(this, multicastId?.toIntOrNull() ?: 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            // Branch for versions before Android 12.
            PendingIntent.getActivity(this, multicastId?.toIntOrNull() ?: 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val defaultSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android 8.0, so older versions skip channel setup.
        val notificationBuilder: NotificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                packageName,
                packageName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = packageName
            channel.setShowBadge(true)

            val vibratePattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
            channel.vibrationPattern = vibratePattern
            channel.enableVibration(true)

            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .build()

            channel.setSound(defaultSound, audioAttributes)

            // Safe to call on every push; once the channel exists, the system keeps its sound,
            // vibration and importance, so changing them here has no effect on installed apps.
            notificationManager.createNotificationChannel(channel)
            NotificationBuilder(application, packageName)
        } else {
            NotificationBuilder(application, packageName)
        }

        // These legacy fields set sound and vibration on versions before Android 8.0; on later
        // versions the channel settings decide.
        val notification = notificationBuilder.notification

        notification.icon = R.drawable.notification_icon
        notificationBuilder.priority = 1
        notificationBuilder.contentTitle = NotificationBuilder.limitLength(notificationTitle)
        notificationBuilder.contentText = NotificationBuilder.limitLength(notificationBody)
        notificationBuilder.channelId = packageName
        notificationBuilder.setAutoCancel(true)
        notification.sound = defaultSound
        notification.audioStreamType = Notification.STREAM_DEFAULT

        notification.audioAttributes = NotificationBuilder.AudioAttributesHelper.build(
            NotificationBuilder.AudioAttributesHelper.setUsage(
                NotificationBuilder.AudioAttributesHelper.setContentType(
                    NotificationBuilder.AudioAttributesHelper.newBuilder(),
                    AudioAttributes.CONTENT_TYPE_SONIFICATION,
                ),
                AudioAttributes.USAGE_NOTIFICATION,
            ),
        )

        val p = longArrayOf(1000, 1000, 1000, 1000, 1000)
        notification.vibrate = p

        // Tapping the notification starts MainActivity with the extras set above;
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity instead of
        // stacking a new one.
        notificationBuilder.contentIntent = pendingIntentFirebase

        notificationManager.notify(multicastId?.toIntOrNull() ?: 0, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        p_2.j0("FirebaseService:" + "onNewToken call $token")

        // Runs on Dispatchers.IO because the upload is network work and onNewToken must return
        // without waiting for it.
        ioScope.launch { firebaseUserCase.api.sendDeviceToken(DeviceTokenBody(token)) }
    }
}
