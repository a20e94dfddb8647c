package app.profile

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.navigation.ScreenFactory
import app.profile3.OwnershipType
import app.screens.AccountTypeNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J34: the signed-in user's following list, opened as the profile opens it, shows whom the user follows (N8: also once the token expired); its search narrows it; J33: a follower's row follows them back. */
@RunWith(RobolectricTestRunner::class)
class UserListTest : SignedInScreenTest() {
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun theFollowingListShowsTheFollowedAndSearches() {
        val backend = signedIn.backend
        val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        val bob = backend.addAccount("bob@example.com", "secret-3", "Bob", "Ray")
        val cid = backend.addAccount("cid@example.com", "secret-4", "Cid", "Fox").apply { following += signedIn.account.id }
        signedIn.account.following += listOf(ann.id, bob.id)
        // N8: the token expired as the list opens; its calls (the profile, both lists) refresh it once and are retried.
        backend.expireAccessTokens()
        compose.runOnUiThread {
            compose.activity.globalRouter.router.navigateTo(
                ScreenFactory.create(AccountTypeNavigation(OwnershipType.YOUR, signedIn.account.id, FollowTab.FOLLOWING))
            )
        }
        compose.waitUntil(10_000) { shown("Ann Lee") == 1 && shown("Bob Ray") == 1 }
        assertEquals(0, shown("Cid Fox"))

        compose.onNode(hasSetTextAction()).performTextInput("bob")
        compose.waitUntil(10_000) { shown("Ann Lee") == 0 && shown("Bob Ray") == 1 }

        // J33 from the list: on the followers tab, Cid's row's button follows him back.
        compose.onNode(hasText("Followers", substring = true) and hasClickAction()).performClick()
        compose.waitUntil(10_000) { shown("Cid Fox") == 1 }
        compose.onNode(hasTextExactly("Follow") and hasClickAction()).performClick()
        assertTrue(signedIn.awaitBackend { cid.id in signedIn.account.following })
        compose.waitUntil(10_000) { compose.onAllNodes(hasTextExactly("Following") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    }
}
