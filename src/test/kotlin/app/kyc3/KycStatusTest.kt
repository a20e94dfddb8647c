package app.kyc3

import androidx.compose.ui.test.onAllNodesWithText
import app.navigation.Screen
import app.settings.KycVerificationScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J63: the screen the settings' KYC row opens (the balance screen) shows the verification status the backend holds. */
@RunWith(RobolectricTestRunner::class)
class KycStatusTest : SignedInScreenTest() {
    @Test
    fun theBackendsStatusShows() {
        signedIn.account.kycRequests += mutableMapOf("lastUpdate" to "1", "personId" to "1", "requestId" to "r1", "status" to "pending")
        val activity = compose.activity
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.from(KycVerificationScreen)) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Under review").fetchSemanticsNodes().isNotEmpty() }
    }
}
