package app.feed2

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.communication.CommunicationType
import app.result.NetworkResult
import app.user.UserResponse
import app.viewmodel.coroutines.ConnectionsChatsCountJob
import base.launch
import basefragment.BaseFragment
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel

/**
 * A profile's send message: a chat starts from the chat sheet (SheetItem.CardSheet: a topic starts it, ChatTitleHandler;
 * the chats already had with [user] are a tap away, ShowMyConnectionsAction); another [type] starts a request from the
 * user's offers ([openNewRequest]).
 */
fun BaseFragment<*>.navigateWithDrawerClosed(user: UserResponse, type: CommunicationType) {
    if (type != CommunicationType.Chat) return openNewRequest(user, this)
    val connections = activityViewModels<ConnectionsViewModel>()
    val chatsCount = MutableLiveData<NetworkResult<Int>>(NetworkResult.Loading(null))
    connections.value.launch { ConnectionsChatsCountJob(user.count, chatsCount, connections.value).run() }
    showDialogSafely(ComposeBottomSheet(SheetItem.CardSheet(chatsCount, ShowMyConnectionsAction(user, this), ChatTitleHandler(user, this, connections)), null))
}
