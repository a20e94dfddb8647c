/*
 * Handles a make-free request for a message. It posts MakeFreeClick with the user's id, launches
 * MarkMessageAsFreeCoroutine on the connections view model for this chat and message, and runs
 * actionOnSuccess once that reports success.
 */
package app.profile.screen

import analytics.AnalyticsEvent.ClickEvent
import androidx.lifecycle.MutableLiveData
import app.viewmodel.ViewModelLauncher
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.viewmodel.coroutines.MarkMessageAsFreeCoroutine
import app.result.NetworkResult
import app.user.UserResponse

class ChatRequestHandler(
    private val chatFragment: ChatFragment,
    private val chat: UserResponse
) : (Int, () -> Unit) -> Unit {
    override fun invoke(msgId: Int, actionOnSuccess: () -> Unit) {
        chatFragment.postActionsToActivity(ClickEvent.ActionClickEvent.ChatActionClick.MakeFreeClick(chat.userInfo.id))
        val vm = chatFragment.connectionsViewModel
        val connectionId = chatFragment.chat.id
        // Each request gets a new LiveData that starts in Loading. Only success is observed, so
        // nothing here runs on failure.
        val data = MutableLiveData<NetworkResult<*>>(NetworkResult.Loading<Any?>(null))
        ViewModelLauncher.launch(vm, MarkMessageAsFreeCoroutine(data, vm, connectionId, msgId, null))
        chatFragment.observeLiveData(liveData = data, onSuccess = ActionCallback(actionOnSuccess))
    }
}
