package io

import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import destinations.Actions
import connections.TransactionDirection
import app.feed2.postActionsToActivity
import app.result.NetworkResult

/**
 * Clears the message composer after a successful send, then reopens the same chat for the current
 * chat type.
 */
class ConnectionsResetAction(val owner: ChatFullFragment) : (NetworkResult.Success<*>) -> Unit {

    override fun invoke(it: NetworkResult.Success<*>) {
        // Skipped when orderDiscussion or A is null.
        owner.connectionsViewModel.value.orderDiscussion?.A?.c()
        owner.sendingState.value = false
        owner.messageText.value = ""
        owner.getStateHolder().clear()

        when (owner.chatType.value) {
            // Personal takes the user id before the profile; Channel below takes them in reverse
            // order.
            TransactionDirection.PERSONAL -> owner.postActionsToActivity(Actions.Main.Chat.Personal(true, owner.getChatTarget().getUser().getId(), ProfileViewModel.currentProfile, 0))
            TransactionDirection.CHANNEL -> owner.postActionsToActivity(Actions.Main.Chat.Channel(true, ProfileViewModel.currentProfile, owner.getChatTarget().getUser().getId(), 0))
        }
    }
}
