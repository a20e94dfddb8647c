package app.profile.menu

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.ScreenFactory
import app.profile3.OwnershipType
import app.profile3.ProfileFragment
import app.profile3.SendProfileEvent
import app.screens.YourAccountScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J35: on another user's profile the actions sheet (opened as SendProfileEvent opens it) lists Block and opens the report for the user. */
@RunWith(RobolectricTestRunner::class)
class ProfileActionsTest : SignedInScreenTest() {
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theSheetOpensTheReport() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        compose.runOnUiThread {
            compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(YourAccountScreen(ann.id, OwnershipType.NOT_YOUR, true)))
        }
        compose.waitUntil(10_000) { compose.activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().any { it.pendingJob != null } }
        val profile = compose.activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()

        compose.runOnUiThread { SendProfileEvent(profile)() }
        compose.waitUntil(10_000) { shown("Block") && shown("Report") }
        compose.onNodeWithText("Report", substring = true).performClick()
        compose.waitUntil(10_000) { shown("Why are you reporting") }
    }
}
