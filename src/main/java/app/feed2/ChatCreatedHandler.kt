/*
 * Runs after a chat is created. It logs a successful chat event and a chat-opened event, returns
 * to the root screen, and then opens the connections tab with the new chat.
 */
package app.feed2

import analytics.AnalyticsEvent
import androidx.activity.p_2
import api.model.UserProfile
import app.chat.ChatResponse
import app.communication.CommunicationType
import app.navigation.Screen.ScreenUtils
import app.navigation2.NavigationType
import app.auth.bridge.BottomTab
import app.result.NetworkResult
import app.screens.ChatNavigation
import basefragment.BaseFragment
import connections.TransactionDirection
import rootscreen.RootScreen

internal class ChatCreatedHandler(
    private val host: BaseFragment<*>,
    private val currentUser: UserProfile,
    private val chatId: Int
) : (NetworkResult.Success<ChatResponse>) -> Unit {

    override fun invoke(createChatResponse: NetworkResult.Success<ChatResponse>) {
        // Analytics use the first element of the chat type's id, or an empty string when there is
        // none.
        val tag = CommunicationType.Chat.id
        host.postActionsToActivity(
            AnalyticsEvent.ClickEvent.OwnActions.ChatEvent(
                true,
                currentUser.count,
                tag.getOrNull(0) ?: ""
            )
        )
        host.postActionsToActivity(AnalyticsEvent.AppsFlyerEvent.Navigation.ChatOpened(chatId))
        val bottomNavigationViewModel = host.mainActivity.bottomNavigationViewModel
        // Navigation back to the root runs before openTab, which then receives the chat screen for
        // the connections tab.
        host.navigateTo(ScreenUtils.replaceScreen(RootScreen), NavigationType.BackTo)
        // The direction is OUTGOING when the chat's expertId equals the current user's count (for
        // example 42 and 42), and INCOMING otherwise (for example 42 and 7).
        bottomNavigationViewModel.openTab(
            BottomTab.MyConnections,
            p_2.g0(
                ScreenUtils.replaceScreen(
                    ChatNavigation(
                        userId = currentUser.count,
                        chat = createChatResponse.error,
                        requestDirection = if (createChatResponse.error.expertId == currentUser.count) TransactionDirection.OUTGOING
                        else TransactionDirection.INCOMING
                    )
                )
            )
        )
    }
}
