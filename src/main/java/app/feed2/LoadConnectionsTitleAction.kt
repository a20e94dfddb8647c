/*
 * Creates a chat once the balance check passes. It launches CreateChatCoroutine on the connections
 * view model and observes the result LiveData. ChatShareHandler and ChatCreatedHandler receive the
 * outcome.
 */
package app.feed2

import androidx.lifecycle.MutableLiveData
import api.model.UserProfile
import app.result.NetworkResult
import app.viewmodel.coroutines.CreateChatCoroutine
import app.chat.ChatResponse
import base.launch
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel

class LoadConnectionsTitleAction(
  private val connectionId: Int,
  private val state: UserProfile,
  private val fragment: BaseFragment<*>,
  private val title: String,
  private val viewModelLazy: Lazy<ConnectionsViewModel>,
) : Function0<Unit> {
  override fun invoke() {
     // The lazy is read only here, so the view model is resolved only when the action runs.
     val viewModel = viewModelLazy.value
     var amount = state.count
     // The result starts as Loading and goes to the coroutine. The only other use of it shown here
     // is the observer.
     val result = MutableLiveData<NetworkResult<ChatResponse>>(NetworkResult.Loading(null))
     viewModel.launch(CreateChatCoroutine(amount, result, viewModel, connectionId, title = title, null))
     observeLiveData(
       fragment,
        result, false,
      ChatShareHandler(state, fragment),
      ChatCreatedHandler(fragment, state, connectionId)
     )

  }
}
