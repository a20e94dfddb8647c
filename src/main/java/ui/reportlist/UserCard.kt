/*
 * Picks the card layout from shape, SQUARE by default, and passes the same user, modifier and
 * click handler to it.
 */
package ui.reportlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.user.UserResponse

@Composable
fun UserCard(
    shape: CardShape = CardShape.SQUARE,
    user: UserResponse,
    modifier: Modifier = Modifier,
    onItemClick: (UserResponse) -> Unit
) {
    when (shape) {
        CardShape.SQUARE -> SquareUserCard(user, modifier, onItemClick)
        CardShape.WIDE -> UserListItem(user, modifier, onItemClick)
    }
}
