package app.profile6

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions
import app.model.BalanceResponse
import app.result.NetworkResult
import app.ui.scroll.ScrollableColumn
import app.ui.widgets.ListItemModel
import app.user.UserResponse
import ui2.TipActionButton

/**
 * The settings menu (ProfileSettingsFragment's content): the signed-in user's row (name, balance; a tap opens the
 * profile), then the settings rows, a creator's ([merchantRole]) or a fan's. A row's tap goes to [onOpenItem].
 * Under them, the log-out button (ui2.TipActionButton) calls [onAccountDeleted], the fragment's log out.
 * [onOpenTutorials] is taken as the fragment hands it; no part of this screen calls it.
 */
@Composable
fun ProfileScreen(
    profileResult: State<NetworkResult<UserResponse>>,
    onOpenItem: (ListItemModel) -> Unit,
    onOpenTutorials: () -> Unit,
    onAccountDeleted: () -> Unit,
    merchantRole: Boolean,
    balance: State<NetworkResult<BalanceResponse>>,
    navigateToProfileScreen: () -> Unit,
) {
    val profile = (profileResult.value as? NetworkResult.Success<UserResponse>)?.data
    ScrollableColumn(modifier = Modifier.padding(16.dp)) {
        Row(
            Modifier
                .fillMaxWidth()
                .background(ColorPalette.colorBlue, Dimensions.listBackgroundShape)
                .clickable { navigateToProfileScreen() }
                .padding(horizontal = 16.dp)
                .height(56.dp)
        ) {
            Text(
                text = profile?.name.orEmpty(),
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                color = ColorPalette.colorWhite,
                fontSize = 18.sp,
            )
            settingsScaffoldContent(balance)()
        }
        SettingsItemList(
            enabled = merchantRole,
            modifier = Modifier.padding(top = 24.dp),
            onItemClick = onOpenItem,
        )
        TipActionButton(Modifier.padding(top = 24.dp), onAccountDeleted)
    }
}
