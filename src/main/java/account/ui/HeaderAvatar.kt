package account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.avatar.UserAvatar

/** The header avatar of a listed user: [header] is its avatar address. */
@Composable
fun Header(mode: ProfileMode, size: Dp, header: String?) = UserAvatar(mode, Modifier, size, header)
