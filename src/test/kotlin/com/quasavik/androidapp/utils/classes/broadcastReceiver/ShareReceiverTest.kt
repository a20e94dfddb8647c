package com.quasavik.androidapp.utils.classes.broadcastReceiver

import android.app.PendingIntent
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend

/** N3: the chooser reports a share through the app's IntentSender; ShareReceiver records it and tells the backend. */
@RunWith(RobolectricTestRunner::class)
class ShareReceiverTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    @Test
    fun pickedShareTargetIsRecordedAndSentToTheBackend() {
        val app = signedIn.app
        // The callback shareUser (app/feed2/LinkActionsKt) gives the chooser; the chooser sends it once a target is picked.
        val callback = PendingIntent.getBroadcast(app, 0, Intent(app, ShareReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        callback.send()
        ShadowLooper.idleMainLooper()

        assertTrue(signedIn.awaitBackend { signedIn.account.onboarding["profileShareCount"] == 1 })
        val shares = signedIn.component.sessionProvider.get().shareEvents
        assertTrue(signedIn.awaitBackend { shares.value == true })
        assertEquals(1, signedIn.account.onboarding["profileShareCount"])
    }
}
