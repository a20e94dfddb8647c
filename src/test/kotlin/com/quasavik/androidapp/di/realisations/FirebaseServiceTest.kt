package com.quasavik.androidapp.di.realisations

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInBackend

/** N1: each push shows its notification, which opens MainActivity with the push's deep link and sends its track id; a new token reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    @Test
    fun messageShowsItsNotificationThatOpensMainActivityWithTheDeepLink() {
        // The host creates the service (Hilt-injected through the app's service component) and hands it the message.
        val service = Robolectric.setupService(FirebaseService::class.java)
        for (id in 7..8) service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New request")
            putString("gcm.n.body", "Anna sent you a request")
            putString("deeplinkTarget", "exampleapp://request/$id")
            putString("multicast_id", "4$id")
            putString("trackId", "track-$id")
        }))

        val manager = signedIn.app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).getNotification(47)
        assertEquals("New request", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Anna sent you a request", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        // Each notification opens its own push's link.
        assertEquals("exampleapp://request/7", opens.getStringExtra("deeplinkTarget"))
        assertEquals("exampleapp://request/8", shadowOf(shadowOf(manager).getNotification(48).contentIntent).savedIntent.getStringExtra("deeplinkTarget"))
        // Tapped, it starts the app, which sends the push's track id on.
        Robolectric.buildActivity(MainActivity::class.java, opens).setup().use {
            assertTrue(signedIn.awaitBackend { signedIn.backend.trackIds == listOf("track-7") })
        }
    }

    @Test
    fun newTokenIsSentToTheBackend() {
        val service = Robolectric.setupService(FirebaseService::class.java)
        service.onNewToken("push-token-1")
        assertTrue(signedIn.awaitBackend { signedIn.account.deviceToken == "push-token-1" })
    }
}
