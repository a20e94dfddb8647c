/** UserRowContent's calls in the forms it makes them. */
package app.auth.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import account.ui.ProfileSection
import api.model.UserProfile
import app.user.UserResponse

internal fun UserResponse.getStatusBadge() = statusBadge

/** account.ui.UserItem with its status line and its avatar [size]. */
@Composable
internal fun UserItem(user: UserProfile, status: ProfileSection?, size: Dp, modifier: Modifier) =
    account.ui.UserItem(section = status, width = size.value, user = user, modifier = modifier)
