package ui.reportlist

import account.ui.UserItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.user.UserResponse

/** The WIDE user card: the app's user row (avatar, name), the whole row clickable. */
@Composable
fun UserListItem(user: UserResponse, modifier: Modifier, onItemClick: (UserResponse) -> Unit) =
    UserItem(user = user, modifier = modifier.fillMaxWidth().clickable { onItemClick(user) })
