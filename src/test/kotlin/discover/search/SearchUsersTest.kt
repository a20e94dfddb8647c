package discover.search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performTextInput
import app.navigation.ScreenFactory
import app.search.SearchScreenCreator
import com.quasavik.androidapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J17: a signed-in fan opens Discover's user search, types a name and sees the matching accounts from the backend. */
@RunWith(RobolectricTestRunner::class)
class SearchUsersTest : SignedInScreenTest() {
    @Test
    fun typedNameListsTheMatchingUsers() {
        signedIn.backend.addAccount("ana@example.com", "secret-2", "Ana", "Ruiz")
        signedIn.backend.addAccount("bo@example.com", "secret-3", "Bo", "Lee")
        val activity = compose.activity
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(ScreenFactory.create(SearchScreenCreator)) }
        compose.waitForIdle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SearchFragment)
        compose.onNode(hasSetTextAction() and isEnabled()).performTextInput("ruiz")
        val shows = { name: String ->
            compose.waitForIdle(); compose.onAllNodes(hasText(name, substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        // The unfiltered list shows both at first: wait for the search's answer.
        assertTrue(signedIn.awaitBackend { shows("Ana") && !shows("Lee") })
    }
}
