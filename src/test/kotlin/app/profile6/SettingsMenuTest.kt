/*
 * Renders ProfileScreen on its own, with no activity or backend, a profile still loading and a
 * fixed balance of 12.5. show varies only merchantRole and the tap callback, so each test checks
 * which rows that flag brings and what a tap passes out.
 */
package app.profile6

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.model.BalanceResponse
import app.result.NetworkResult
import app.ui.widgets.ListItemModel
import app.user.UserResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComposeUiRule

/** The settings menu's rows: a fan is offered to join the expert network, a creator gets the creator's tools; a tap hands the row on. */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {
    @get:Rule
    val compose = ComposeUiRule()

    private fun show(creator: Boolean, onOpen: (ListItemModel) -> Unit = {}) = compose.setContent {
        // The rows asserted below appear while the profile result is still Loading, so they come
        // from merchantRole and the balance alone.
        ProfileScreen(
            profileResult = mutableStateOf(NetworkResult.Loading<UserResponse>()),
            onOpenItem = onOpen,
            onOpenTutorials = {},
            onAccountDeleted = {},
            merchantRole = creator,
            balance = mutableStateOf(NetworkResult.Success(BalanceResponse(balance = 12.5f))),
            navigateToProfileScreen = {},
        )
    }

    @Test
    fun fanSeesJoinTheExpertNetworkButNoCreatorTools() {
        show(creator = false)
        compose.onNodeWithText("Join the expert network").assertExists()
        compose.onNodeWithText("Contact score").assertDoesNotExist()
        // The balance of 12.5f is shown as $12.5, with no trailing zero.
        compose.onNodeWithText("$12.5").assertExists()
    }

    @Test
    fun creatorSeesTheToolsAndTheRowsTapIsHandedOn() {
        val opened = mutableListOf<ListItemModel>()
        show(creator = true) { opened += it }
        compose.onNodeWithText("Join the expert network").assertDoesNotExist()
        // Scrolled to first, since the row may lie below the visible part of the list.
        compose.onNodeWithText("Contact score").performScrollTo().performClick()
        // Language shows its current value next to its title.
        compose.onNodeWithText("English").assertExists()
        // Exactly one tap reached onOpenItem, and it carried the ContactScore item.
        assertEquals(listOf(ListItemModel.ContactScore), opened)
    }
}
