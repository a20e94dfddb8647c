package io

import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import destinations.Actions
import connections.TransactionDirection
import app.feed2.postActionsToActivity
import app.result.NetworkResult

/**
 * Clears the message composer after a successful send and reloads the discussion, then reports the
 * sent message, named by the request's direction.
 */
class ConnectionsResetAction(val owner: ChatFullFragment) : (NetworkResult.Success<*>) -> Unit {

    override fun invoke(it: NetworkResult.Success<*>) {
        // Skipped when no discussion is loaded.
        owner.connectionsViewModel.value.orderDiscussion?.second?.invalidate()
        owner.sendingState.value = false
        owner.messageText.value = ""
        owner.getStateHolder().clear()

        when (owner.chatType.value) {
            // The fan's (outgoing) event takes the other side's id before this profile's; the
            // creator's (incoming) takes them in reverse order: both name the creator first.
            TransactionDirection.OUTGOING -> owner.postActionsToActivity(Actions.Main.Chat.Personal(true, owner.chatTarget.id, ProfileViewModel.currentProfile, 0))
            TransactionDirection.INCOMING -> owner.postActionsToActivity(Actions.Main.Chat.Channel(true, ProfileViewModel.currentProfile, owner.chatTarget.id, 0))
        }
    }
}
