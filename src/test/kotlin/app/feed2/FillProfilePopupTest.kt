package app.feed2

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.auth.bridge.BottomTab
import app.prefs.DialogPreferences
import app.prefs.SessionManager
import tips.MyProfileTip
import com.quasavik.androidapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J26: a creator with no photo or bio who starts a post ("Create your first post") is asked to complete the profile first;
 * "Don't ask again" is kept and Complete profile opens the profile edit. */
@RunWith(RobolectricTestRunner::class)
class FillProfilePopupTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true)
            // The own profile's first tip lies over it until tapped: this user has seen it.
            .putStringSet("ShownTips", setOf(MyProfileTip.tipKey)).commit()
        signedIn.account.role = "expert"
    }

    private fun shown(res: Int) = compose.onAllNodes(hasText(compose.activity.getString(res))).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun startingAPostWithAnEmptyProfileAsksToCompleteIt() {
        val activity = compose.activity
        selectTab(BottomTab.MyProfile)
        compose.waitUntil(10_000) { shown(R.string.task_first_post) }
        compose.onNodeWithText(activity.getString(R.string.task_first_post)).performScrollTo().performClick()

        compose.waitUntil(10_000) { shown(R.string.complete_profile_dialog_sub) }
        compose.onNodeWithText(activity.getString(R.string.dont_ask_again)).performClick()
        compose.onNodeWithText(activity.getString(R.string.compete_profile)).performClick()

        compose.waitUntil(10_000) { shown(R.string.edit_profile) && !shown(R.string.complete_profile_dialog_sub) }
        assertTrue(DialogPreferences(activity).isProfileFilled())
    }
}
