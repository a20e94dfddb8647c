/*
 * Renders the chat user header, wiring retry to a host reload, discover to a Discover-tab account
 * screen, and exhibition to nothing.
 */
package app.profile.screen

import androidx.compose.runtime.Composable
import app.auth.compose.chatUserScreen
import app.user.UserResponse

@Composable
fun ChatHeaderComposable(host: ChatFragment, user: UserResponse) {
    chatUserScreen(
        usr = user,
        onClickRetry = ReloadAction(host),
        onClickDiscover = MarkDiscoverAction(host, user),
        onClickExhibition = NoOpAction,
        chatUserState = host.chatUserState,
        chat = host.chat
    )
}
