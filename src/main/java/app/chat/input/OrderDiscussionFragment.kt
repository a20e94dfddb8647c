package app.chat.input

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.feed2.handleAttachment
import app.feed2.observeLiveData
import app.fragment.ScreenConfig
import app.media2.MediaResponseItem
import app.navigation.ScreenFactory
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
import profilesettings.BaseBindingFragment

/**
 * An order's discussion (written: the first commit has its parts in this package, ProfileScreen, ChatMessagesScreen and
 * ChatComposer, but no fragment hosting them): the other side's card with a back button, the request's messages paged by
 * OrderDiscussionSource, and the composer, which sends text and uploaded files on the request. Opened by the request
 * card's discuss button (app.responses.RequestCardCloseAction), the request id under "requestDataTag".
 */
class OrderDiscussionFragment : BaseBindingFragment<FragmentChatFullBinding>() {
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatFullBinding = FragmentChatFullBinding::inflate

    override fun getUiConfig() = ScreenConfig(false)

    val connectionsViewModel: ConnectionsViewModel by activityViewModels()
    val requestId: Int by lazy { requireArguments().getInt("requestDataTag") }
    val messageText = mutableStateOf("")
    val isSending = mutableStateOf(false)
    val attachments = mutableStateMapOf<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>()
    private val filePicker = FilePickerController(this) { attachments }

    override fun bindViews() {
        val request = MutableLiveData<NetworkResult<MediaResponseItem>>(NetworkResult.Loading())
        ViewModelLauncher.launch(connectionsViewModel, GetRequestByIdJob(requestId, request, connectionsViewModel))
        observeLiveData(request) { loaded ->
            val item = loaded.data
            val other = if (item.transactionDirection() == TransactionDirection.OUTGOING) item.expert else item.creator
            val messages = Pager(PagingConfig(pageSize = 20), pagingSourceFactory = OrderDiscussionSourceFactory(requestId, connectionsViewModel))
                .flow.cachedIn(connectionsViewModel.viewModelScope)
            binding.chatHeader.setContent { ProfileScreen.Content(user = other, onBackClick = { handleBackPress() }) }
            binding.chatList.setContent {
                ChatMessagesScreen.Content(other, messages.collectAsLazyPagingItems(), onClickLink = { }, requestData = item)
            }
            binding.chatInput.setContent {
                ChatComposer(
                    user = other,
                    isLoading = isSending,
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

    /** Sends the text and the uploaded files' ids on the request; on success clears the composer and reloads the messages. */
    fun send(text: String, clear: () -> Unit) {
        val result = MutableLiveData<NetworkResult<*>>(NetworkResult.Loading<Any?>(null))
        val mediaIds = attachments.values.mapNotNull { (it.value as? NetworkResult.Success)?.data?.id }
        isSending.value = true
        ViewModelLauncher.launch(connectionsViewModel) { sendOrderDiscussMessageCoroutine(requestId, text, mediaIds, result, connectionsViewModel) }
        observeLiveData(result, onFailure = { isSending.value = false }, onSuccess = {
            isSending.value = false
            clear()
            attachments.clear()
            connectionsViewModel.discussionSource?.second?.invalidate()
        })
    }
}

/** The order discussion screen for a request id. */
class OrderDiscussionScreen(val requestId: Int) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        OrderDiscussionFragment().also { it.arguments = bundleOf("requestDataTag" to requestId) }
}
