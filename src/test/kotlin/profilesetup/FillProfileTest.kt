package profilesetup

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.auth.bridge.BottomTab
import app.prefs.SessionManager
import tips.MyProfileTip
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J13: a creator's "Fill in your profile" task opens the fill-profile prompt: one row per profile section, done or to add,
 * with what it holds; a row opens its editor. */
@RunWith(RobolectricTestRunner::class)
class FillProfileTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true)
            // The own profile's first tip lies over it until tapped: this user has seen it.
            .putStringSet("ShownTips", setOf(MyProfileTip.tipKey)).commit()
        signedIn.account.role = "expert"
        signedIn.backend.discover.countries[7] = "Spain"
        signedIn.account.countryId = 7
    }

    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    @Test
    fun theFillProfileTaskListsTheSectionsAndOpensTheirEditors() {
        val activity = compose.activity
        selectTab(BottomTab.MyProfile)
        compose.waitUntil(10_000) { count(activity.getString(R.string.task_fill_profile)) > 0 }
        compose.onNodeWithText(activity.getString(R.string.task_fill_profile)).performScrollTo().performClick()

        compose.waitUntil(10_000) { count(activity.getString(R.string.social_media_accounts)) > 0 }
        // The country is set (done, its name shown); the bio and photo, socials and categories are still to add.
        assertEquals(listOf(1, 1, 3), listOf(count("Spain"), count(activity.getString(R.string.done)), count(activity.getString(R.string.add_with_plus))))
        compose.onNodeWithText(activity.getString(R.string.basic_info)).performClick()
        compose.waitUntil(10_000) { count(activity.getString(R.string.edit_profile)) > 0 }
    }
}
