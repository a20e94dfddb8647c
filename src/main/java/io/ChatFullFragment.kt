package io

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.input.ChatComposer
import app.chat.input.ChatMessagesScreen
import app.chat.input.ProfileScreen
import app.feed2.handleAttachment
import app.feed2.observeLiveData
import app.fragment.ScreenConfig
import app.media2.MediaResponseItem
import app.permissions.PermissionAction
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import app.ui.filepicker.FilePickerAction
import app.ui.filepicker.FilePickerController
import app.ui.filepicker.FilePickerUtils
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.GetRequestByIdJob
import app.viewmodel.coroutines.OrderDiscussionSourceFactory
import app.viewmodel.coroutines.sendOrderDiscussMessageCoroutine
import attachment.AttachmentResponse
import com.quasavik.androidapp.databinding.FragmentChatFullBinding
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import connections.TransactionDirection
import app.user.UserResponse
import profilesettings.BaseBindingFragment

/**
 * The request chat, an order's discussion (written: the first commit names it and has its parts in app.chat.input,
 * ProfileScreen, ChatMessagesScreen and ChatComposer, and its send's success handler, ConnectionsResetAction): the other
 * side's card with a back button, the request's messages paged by OrderDiscussionSource, and the composer, which sends
 * text and uploaded files on the request. Opened by the request card's discuss button (app.responses.SendRequestAction,
 * app.screens.RequestNavigation), the request under "RequestTag".
 */
class ChatFullFragment : BaseBindingFragment<FragmentChatFullBinding>() {
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatFullBinding = FragmentChatFullBinding::inflate

    override fun getUiConfig() = ScreenConfig(false)

    val connectionsViewModel = activityViewModels<ConnectionsViewModel>()
    private val connections by connectionsViewModel
    val requestId: Int by lazy { (requireArguments().getSerializable("RequestTag") as MediaResponseItem).requestId }
    val messageText = mutableStateOf("")
    val sendingState = mutableStateOf(false)
    /** The request's direction: outgoing when this user sent it (ConnectionsResetAction's event names the sides by it). */
    val chatType = mutableStateOf(TransactionDirection.OUTGOING)
    /** The other side of the request. */
    lateinit var chatTarget: UserResponse
    val attachments = mutableStateMapOf<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>()
    private val filePicker = FilePickerController(this) { attachments }

    fun getStateHolder() = attachments

    override fun bindViews() {
        val request = MutableLiveData<NetworkResult<MediaResponseItem>>(NetworkResult.Loading())
        ViewModelLauncher.launch(connections, GetRequestByIdJob(requestId, request, connections))
        observeLiveData(request) { loaded ->
            val item = loaded.data
            chatType.value = item.transactionDirection()
            val other = if (item.transactionDirection() == TransactionDirection.OUTGOING) item.expert else item.creator
            chatTarget = other
            val messages = Pager(PagingConfig(pageSize = 20), pagingSourceFactory = OrderDiscussionSourceFactory(requestId, connections))
                .flow.cachedIn(connections.viewModelScope)
            binding.chatHeader.setContent { ProfileScreen.Content(user = other, onBackClick = { handleBackPress() }) }
            binding.chatList.setContent {
                ChatMessagesScreen.Content(other, messages.collectAsLazyPagingItems(), onClickLink = { }, requestData = item)
            }
            binding.chatInput.setContent {
                ChatComposer(
                    user = other,
                    isLoading = sendingState,
                    onAttachClick = { filePicker.launch(FilePickerAction(PermissionAction.TakeImageAndSelectImage)) },
                    onSendMessageClick = ::send,
                    messageText = messageText,
                    onInactiveSendClick = { },
                    attachmentsCarousel = attachments,
                    onAttachmentClick = { handleAttachment(it) },
                    onDeleteAttachmentClick = { FilePickerUtils.handleUri(attachments, it) },
                )
            }
        }
    }

    /** Sends the text and the uploaded files' ids on the request; on success ConnectionsResetAction clears the composer and reloads the messages. */
    fun send(text: String, clear: () -> Unit) {
        val result = MutableLiveData<NetworkResult<*>>(NetworkResult.Loading<Any?>(null))
        val mediaIds = attachments.values.mapNotNull { (it.value as? NetworkResult.Success)?.data?.id }
        sendingState.value = true
        ViewModelLauncher.launch(connections) { sendOrderDiscussMessageCoroutine(requestId, text, mediaIds, result, connections) }
        observeLiveData(result, onFailure = { sendingState.value = false }, onSuccess = ConnectionsResetAction(this))
    }
}
