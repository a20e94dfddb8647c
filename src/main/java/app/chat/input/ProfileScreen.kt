/*
 * Draws a profile header: a toolbar holding a back button at the start and a centred, clickable
 * user row, followed by a faded divider. Under the user's name the row shows one status line,
 * either the deleted-account label or the free label, depending on user.isDeleted. Both callbacks
 * default to the no-op objects, so callers can omit them.
 */
package app.chat.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.user.UserResponse
import app.ui.common.backButton
import account.ui.UserItem
import account.ui.ProfileSection
import app.toolbar.MyToolbar
import com.quasavik.androidapp.R

object ProfileScreen {
    @Composable
    fun Content(
        user: UserResponse,
        onBackClick: () -> Unit = EmptyBackAction,
        onActionClick: () -> Unit = EmptyClickAction
    ) {
        Column {
            MyToolbar {
                // The back button is pinned to the start edge. The lambda calls onBackClick each
                // time, so the current callback is used on every click.
                backButton(modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 16.dp),
                    onClick = { onBackClick() })
                // The 60dp horizontal padding keeps the centred row clear of the back button.
                // Padding comes before clip and clickable, so the touch area and ripple cover only
                // the shape inside the padding. Because clip comes before clickable, the ripple is
                // bounded by itemShape.
                UserItem(
                    user = user,
                    modifier = Modifier.align(Alignment.Center)
                        .fillMaxWidth()
                        .padding(horizontal = 60.dp, vertical = 10.dp)
                        .clip(AppShapes.itemShape)
                        .clickable(onClick = { onActionClick() }),
                    width = 32f,
                    section = ProfileSection.Custom {
                        // Deleted accounts show only the deleted label, in its own colour and with
                        // 2dp top spacing. Every other user gets the free label.
                        if (user.isDeleted) {
                            Text(
                                text = stringResource(R.string.account_deleted),
                                modifier = Modifier.padding(top = 2.dp),
                                color = ColorPalette.colorAccountDeleted,
                                fontSize = 13.sp
                            )
                        } else {
                            Text(
                                text = stringResource(R.string.Free),
                                modifier = Modifier,
                                color = ColorPalette.colorFreeLabel,
                                fontSize = 13.sp
                            )
                        }
                    }
                )
            }
            // This divider is faded with an alpha modifier at 0.5, while the chat screen copies
            // the colour with alpha instead.
            Divider(
                modifier = Modifier.alpha(0.5f),
                color = ColorPalette.colorDivider
            )
        }
    }
}
