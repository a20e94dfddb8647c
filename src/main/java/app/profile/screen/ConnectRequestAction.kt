/*
 * Handles a successful connect. It posts a connect request event with status true, the user id and
 * the chat's price per message. It then refetches the chat by id and stores the result on the host
 * before calling the caller's callback.
 */
package app.profile.screen

import androidx.lifecycle.MutableLiveData
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.result.NetworkResult
import app.user.UserResponse
import app.viewmodel.coroutines.GetChatByIdJob
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.ViewModelLauncher

/** Fires on the successful connect result and reloads the chat. */
class ConnectRequestAction(
    private val host: ChatFragment,
    private val user: UserResponse,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        host.postActionsToActivity(
            ConnectRequest(
                status = true,
                userId = user.userInfo.id,
                source = ProfileViewModel.analyticsSource,
                amount = host.chat.pricePerMessage,
            )
        )
        val model = host.connectionsViewModel
        val chatId = host.chat.id
        // Starts in Loading; the launched job and the observer below share this same instance.
        val liveData = MutableLiveData<NetworkResult<*>>(NetworkResult.Loading<Any?>(null))
        ViewModelLauncher.launch(model, GetChatByIdJob(chatId, liveData, model, null))
        host.observeLiveData(liveData, false, block = SelectedContactSetter(host))
        onDone()
    }
}
