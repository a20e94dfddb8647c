/*
 * Invokes ShowDialogOnSuccess with false and then true on the UI thread. It checks for
 * ComposeBottomSheet fragments and for on-screen text after each call, and after Open wallet it
 * inspects the whole fragment tree.
 */
package app.flow

import androidx.compose.ui.test.hasText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.hilt.BottomBarFragment
import bottomsheet.ComposeBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** The Tego wallet sheet (ShowDialogOnSuccess): nothing on a false result; on success its "learn more" opens the wallet's presentation. */
@RunWith(RobolectricTestRunner::class)
class TegoWalletSheetTest : SignedInScreenTest() {
    /**
     * shown returns a count rather than a boolean, so the waits can require exactly one match.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size
    private fun sheets() = compose.activity.supportFragmentManager.fragments.filterIsInstance<ComposeBottomSheet>()

    @Test
    fun learnMoreOpensThePresentation() {
        val activity = compose.activity
        compose.runOnUiThread { ShowDialogOnSuccess(activity)(false) }
        compose.waitForIdle()
        // After idling, the false result has added no sheet fragment.
        assertEquals(0, sheets().size)

        compose.runOnUiThread { ShowDialogOnSuccess(activity)(true) }
        compose.waitUntil(10_000) { shown("Open wallet") == 1 }
        compose.onNodeWithText("Open wallet").performClick()
        compose.waitUntil(10_000) { shown("tEGO wallet") == 1 }
        // Once Open wallet is tapped, no sheet fragment is still added.
        assertTrue(sheets().none { it.isAdded })
        // Recurses into child fragment managers, because BottomBarFragment can sit nested below
        // the top-level fragments. Exactly one must exist.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertEquals(1, all(activity.supportFragmentManager).filterIsInstance<BottomBarFragment>().size)
    }
}
