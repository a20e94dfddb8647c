/*
 * Builds the toolbar from OfferFragment state: the title comes from the request type, plus the tip
 * flag, the selected offer and the user. It also passes handlers for reset, the for-fun screen,
 * hiding the tip and opening a user's profile.
 */
package app.connections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.toolbar2.Toolbar
import app.ui.loading.thenIf as addIf

@Composable
fun ConnectionsTopBarContent(
    viewModel: OfferFragment,
) {
    val title = stringResource(viewModel.requestType.title)
    // The state object itself is passed, not its value, so Toolbar reads the current tip flag
    // itself.
    val showTip = remember { viewModel.isTipVisible }
    val onHideTip = TipHiderReference(viewModel)
    val selectedOffer = viewModel.selectedOffer.value
    val participatedChats = viewModel.user
    val onUserClick = remember { ItemClickHandler(viewModel) }
    val modifier = Modifier.addIf(viewModel.isTipVisible.value, ConditionalHideTip(viewModel))
    Toolbar(
        ResetAction(viewModel),
        OpenForFunAction(viewModel),
        title,
        showTip,
        onHideTip,
        modifier,
        selectedOffer,
        participatedChats,
        onUserClick,
    )
}
