/*
 * Starts a chat with a balance check first; a chat price, when one is found, sets the amount, and
 * checkBalance then runs either the chat-creation action or the top-up prompt.
 */
package app.feed2

import androidx.activity.p_2
import api.model.UserProfile
import app.communication.CommunicationType
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel

class ChatTitleHandler(
  private val state: UserProfile,
  private val fragment: BaseFragment<*>,
  private val viewModelLazy: Lazy<ConnectionsViewModel>,
) : Function1<String, Unit> {
  override fun invoke(chatTitle: String) {
  val chatPrice = p_2.L(state)
    // When there is no price, the chat type's id is used. The same value serves as the checked
    // amount and as the connection id for chat creation.
    val i = chatPrice?.amountInt ?: CommunicationType.Chat.typeId
    fragment.checkBalance(
      amount = i,
      actionIfEnough = LoadConnectionsTitleAction(connectionId = i, state = state, fragment = fragment, title = chatTitle, viewModelLazy),

    actionIfNotEnough = ChatTopUpHandler(state = state, fragment = fragment)
    )
  }
  }
