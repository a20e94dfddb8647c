package app.responses

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentManager
import app.auth.bridge.BottomTab
import org.junit.Assert.assertTrue
import testing.SignedInScreenTest

/** A request screen test: the signed-in user opens a request as a user does, from My Connections. */
abstract class RequestScreenTest : SignedInScreenTest() {
    protected fun find(fm: FragmentManager): MediaResponseFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? MediaResponseFragment ?: find(it.childFragmentManager) }

    /** My Connections -> [user]'s row -> the request reading [text]; returns the request screen, once it has loaded. */
    protected fun openRequest(user: String, text: String): () -> MediaResponseFragment? {
        selectTab(BottomTab.MyConnections)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(user, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(user, substring = true))[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
        val screen = { compose.waitForIdle(); find(compose.activity.supportFragmentManager) }
        assertTrue(signedIn.awaitBackend { screen()?.responseItem != null })
        return screen
    }
}
