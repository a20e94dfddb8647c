package app.responses

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import analytics.AnalyticsEvent
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import attachment.AttachmentResponse
import app.fragment.BaseBannerActivity
import app.fragment.ScreenConfig
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import app.feed2.observeLiveData
import app.feed2.showBottomSheetSafely
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.DialogFrame
import app.feed2.postActionsToActivity
import app.feed2.showDialogSafely
import app.ui.filepicker.FilePickerController
import app.ui.filepicker.FilePickerEvent
import app.ui.filepicker.AttachmentUri
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.viewmodel.ViewModelLauncher
import app.media2.MediaResponseItem
import app.prefs.DialogStateStore
import app.viewmodel.coroutines.CancelVideoRequestCoroutine
import app.viewmodel.coroutines.GetRequestByIdJob
import app.viewmodel.coroutines.SendViewedRequestCoroutine
import app.result.NetworkResult
import socket.message.SocketEvent
import tips.Tip
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filepicker.MediaSelection
import app.model.media.MediaResponse
import app.model.request.RequestOrder
import app.ui.state.ActiveState
import app.ui.loading.thenIf
import app.ui.validation.InputError
import app.viewmodel.coroutines.MediaRequestCompletion
import chat.ChatAction
import com.quasavik.androidapp.R
import app.dialogs.ThanksForMediaAnswer
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import kotlin.jvm.internal.Ref

/**
 * Shows one request by requestId with header, video content and bottom-bar actions, and reloads it
 * when a socket message arrives for that request.
 */
class MediaResponseFragment : HiltFragment<BaseFragmentToolbarContentBottomBarBinding>() {

    override fun createBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> BaseFragmentToolbarContentBottomBarBinding = BaseFragmentToolbarContentBottomBarBinding::inflate

    /**
     * Activity-scoped, so the selected profile outlives this fragment unless it is cleared.
     */
    val profileViewModelDelegate = viewModels<ProfileViewModel>(
        ownerProducer = { requireActivity() }
    )
    val profileViewModel by profileViewModelDelegate

    @Inject
    lateinit var dialogStateStore: DialogStateStore

    val errorMessage = mutableStateOf<InputError>(InputError.NoInputError)
    var sendEnabled: State<Boolean>? = null

    override fun getUiConfig(): ScreenConfig {
        return ScreenConfig(false)
    }

    override fun handleBackPress() {
        // Cleared before navigating back so the next screen does not inherit this screen's profile
        // selection.
        profileViewModel.setSelectedProfile(null)
        super.handleBackPress()
    }

    override fun bindViews() {

        // Only this first load sends the viewed mark; socket-driven reloads pass false.
        loadAndShowRequest(true)

        // Collection runs only while started, and collectLatest drops an unfinished handler when a
        // newer event arrives.
        lifecycleScope.launchWhenStarted {
            connectionsViewModel.socketEventFlow.collectLatest { event ->
                if (event is SocketEvent.RequestNewMessageEvent) {
                    if (event.requestId == requestId) {
                        loadAndShowRequest(false)
                    }
                }
            }
        }
    }

    val bottomNavigationViewModel by viewModels<BottomNavigationViewModel>(
        ownerProducer = { requireActivity() }
    )
    /** The main screen's view model: the activity's tabs. */
    val mainViewModel get() = bottomNavigationViewModel
    val connectionsViewModel by viewModels<ConnectionsViewModel>(
        ownerProducer = { requireActivity() }
    )

    val videoPlayerViewModelDelegate = viewModels<VideoPlayerViewModel>(
        ownerProducer = { requireActivity() }
    )
    val videoPlayerViewModel by videoPlayerViewModelDelegate

    /**
     * Throws only when the fragment has no arguments; a missing key yields 0 from Bundle.getInt.
     */
    val requestId: Int by lazy {
        arguments?.getInt("requestDataTag") ?: throw Exception()
    }

    var responseItem: MediaResponseItem? = null
    val currentRequest: MediaResponseItem? get() = responseItem

    /** Whether the header opens the other side's profile; unset, it does not. */
    var isHeaderClickable: State<Boolean>? = null

    val messageText = mutableStateOf("")

    val isSending = mutableStateOf(false)

    private val ralteNixViewModelDelegate by viewModels<RalteNixViewModel>(
        ownerProducer = { requireActivity() }
    )

    fun getRalteNixViewModel() = ralteNixViewModelDelegate
    val ralteNixViewModel: RalteNixViewModel @JvmName("ralteNixViewModel") get() = ralteNixViewModelDelegate

    /** The card's stats come from the activity's feed view model. */
    fun getStateHolder() = ralteNixViewModelDelegate

    /**
     * The picker reads this map of picked files and their uploads on each use, so it sees current
     * selections.
     */
    val responseMap by lazy { mutableStateMapOf<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>() }

    val attachmentManager = FilePickerController(this,
        onAdditionalAction = { event ->
            when (event) {
                is FilePickerEvent.PermissionDenied -> {
                    // Reads responseItem through safe calls because it is null until the first
                    // load completes.
                    postActionsToActivity(
                        AnalyticsEvent.ClickEvent.Request.BalanceClickEvent(
                            sender = responseItem?.creator?.userInfo?.user_id,
                            payment_amount = responseItem?.request?.chargeAmount,
                            type = responseItem?.request?.responseEnum?.value,
                            isAccepted = false
                        )
                    )
                }

                is FilePickerEvent.FilesSelected -> {
                    postActionsToActivity(
                        AnalyticsEvent.ClickEvent.Request.BalanceClickEvent(
                            sender = responseItem?.creator?.userInfo?.user_id,
                            payment_amount = responseItem?.request?.chargeAmount,
                            type = responseItem?.request?.responseEnum?.value,
                            isAccepted = true
                        )
                    )
                }

                is FilePickerEvent.Cancel -> {
                    postActionsToActivity(
                        AnalyticsEvent.ClickEvent.Request.BalanceClickEvent(
                            sender = responseItem?.creator?.userInfo?.user_id,
                            payment_amount = responseItem?.request?.chargeAmount,
                            type = responseItem?.request?.responseEnum?.value,
                            isAccepted = false
                        )
                    )
                }

                else -> Unit
            }
        },
        loadStates = { responseMap }
    )
    val filePicker get() = attachmentManager

    /** The picked files (the picker's map), which the answer's delete removes from. */
    val mediaSelectionDelegate = lazy { MediaSelection(responseMap) }

    /**
     * Lazy so the activity-scoped view model is first touched on use, not at construction; the
     * derived state updates whenever attachmentState changes.
     */
    private val ralteNixStateLazy = lazy {
        derivedStateOf<NetworkResult<AttachmentResponse>?> {
            // The answer's picker puts its upload into responseMap.
            CurrentRequestState(this@MediaResponseFragment)() ?: getRalteNixViewModel().attachmentState.value
        }
    }
    fun getRalteNixState() = ralteNixStateLazy.value
    val ralteNixState: State<NetworkResult<AttachmentResponse>?> @JvmName("ralteNixState") get() = ralteNixStateLazy.value

    fun loadAndShowRequest(
        sendViewed: Boolean
    ) {
        androidx.activity.p_2.j0("loadAndShowRequest :" + requestId)
        // Each call gets its own LiveData starting in Loading, so a reload never reuses an earlier
        // result.
        val responseLiveData = MutableLiveData<NetworkResult<MediaResponseItem>>(NetworkResult.Loading())

        ViewModelLauncher.launch(
            connectionsViewModel,
            GetRequestByIdJob(requestId, responseLiveData, connectionsViewModel)
        )

        observeLiveData(
            responseLiveData
        ) {
            val data = it.data
            responseItem = data
            data.let {
                // sendEnabled is assigned only when there is no mutual connection and the request
                // is private.
                if (!androidx.activity.p_2.W(data).mutualConnection && data.request?.isPrivate() == true)
                    sendEnabled = bottomNavigationViewModel.tipState.getTipVisibility(Tip.AnswerOnRequestTip)
            }
            binding.toolbar.setContent(
                content = {
                    RequestHeaderContent(data, this).invoke(currentComposer, 0)
                }
            )

            binding.content.setContent(
                content = {
                    VideoScreenComposable(
                        requestData = data,
                        fragment = this
                    )
                }
            )
            binding.bottomBar.setContent(
                content = {
                    ButtonsComposable(
                        responseItem = data,
                        fragment = this
                    )
                }
            )
            // Sent inside the observer, so the viewed mark goes out only after the request has
            // loaded.
            if (sendViewed) {
                ViewModelLauncher.launch(
                    connectionsViewModel,
                    SendViewedRequestCoroutine(connectionsViewModel, requestId)
                )
            }
        }
    }

    /** The response dialog (the answer's thanks sheet) while it shows. */
    var responseDialog: ComposeBottomSheet? = null

    /** Closes the response dialog if it still shows; [reload] loads the answered request again while the activity lives (the sheet also closes as it goes). */
    fun closeDialog(reload: Boolean) {
        responseDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        responseDialog = null
        if (reload && activity?.isDestroyed == false) loadAndShowRequest(false)
    }

    /**
     * Cancels the request held in requestId; the parameter is used only for analytics.
     */
    fun bindResponseActions(
        responseItem: MediaResponseItem
    ) {
    
        val liveData = MutableLiveData<NetworkResult<MediaResponseItem>>(NetworkResult.Loading())

        ViewModelLauncher.launch(
            connectionsViewModel,
            CancelVideoRequestCoroutine(requestId, liveData, connectionsViewModel)
        )

        // Both outcomes are reported; isAccepted tells failure from success.
        observeLiveData(
            liveData,
            onFailure = {
                postActionsToActivity(
                    AnalyticsEvent.ClickEvent.Request.CancelRequestClickEvent(
                        sender = responseItem.creator.userInfo.user_id,
                        payment_amount = responseItem.request?.chargeAmount,
                        type = responseItem.communicationType?.value,
                        isAccepted = false
                    )
                )
            },
            onSuccess = {
                postActionsToActivity(
                    AnalyticsEvent.ClickEvent.Request.CancelRequestClickEvent(
                        sender = responseItem.creator.userInfo.user_id,
                        payment_amount = responseItem.request?.chargeAmount,
                        type = responseItem.communicationType?.value,
                        isAccepted = true
                    )
                )

                BaseBannerActivity.showDefaultBanner(mainActivity)
                loadAndShowRequest(true)
            }
        )
    }
}

/**
 * The request screen's bottom bar. An open request sent to this user: the send button (enabled as AnswerSubmitState
 * says) answers it with the typed text and the uploaded file. An open request this user sent: the cancel button
 * (bindResponseActions). A finished request: nothing. While the request screen's tip shows, the bar is dimmed and a tap
 * on it dismisses the tip (ConditionalAddAction).
 */
@Composable
fun ButtonsComposable(responseItem: MediaResponseItem, fragment: MediaResponseFragment) {
    if (responseItem.status != RequestOrder.Status.Awaiting) return
    val modifier = Modifier.fillMaxWidth().padding(16.dp)
    if (androidx.activity.p_2.W(responseItem).isOutgoing) {
        Button(onClick = { confirmCancel(fragment, responseItem) }, modifier = modifier) {
            Text(stringResource(R.string.cancel_request))
        }
    } else Column(Modifier.thenIf(fragment.sendEnabled?.value == true, ConditionalAddAction(fragment))) {
        val submitState = remember { AnswerSubmitState(fragment) }
        val validate = remember { ResponseSendValidator(ChatAction.SendResponseOrReject, fragment) }
        Button(onClick = { validate(); sendAnswer(fragment) }, enabled = submitState() == ActiveState.ACTIVE, modifier = modifier) {
            Text(stringResource(R.string.send_answer))
        }
        // Declining asks for a reason first (DeclineDialogFrame); DeclineReasonSender sends it.
        Button(onClick = {
            fragment.showBottomSheetSafely(BottomSheetFragment(DialogFrame.DeclineDialogFrame { DeclineReasonSender(responseItem, fragment)(it.orEmpty()) }))
        }, modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            Text(stringResource(R.string.decline))
        }
    }
}

/** The cancel asks first (CancelCloseDialogFrame) unless its "don't ask again" was ticked (DialogStateStore.isCancelRequest). */
private fun confirmCancel(fragment: MediaResponseFragment, responseItem: MediaResponseItem) {
    if (fragment.dialogStateStore.isCancelRequest()) return fragment.bindResponseActions(responseItem)
    fragment.showBottomSheetSafely(BottomSheetFragment(DialogFrame.CancelCloseDialogFrame(
        onCancelClick = { fragment.bindResponseActions(responseItem) },
        onCloseClick = {},
        onCheckedStateChange = { fragment.dialogStateStore.setCancelRequest(it) },
    )))
}

/** Sends the answer (text and the uploaded file's id) unless the check left an error; on success shows the answered request. */
private fun sendAnswer(fragment: MediaResponseFragment) {
    if (fragment.errorMessage.value is InputError.TextInputError) return
    val media = (fragment.ralteNixState.value as? NetworkResult.Success)?.data
    fragment.isSending.value = true
    val answer = MutableLiveData<NetworkResult<MediaResponse>>(NetworkResult.Loading())
    val job = MediaRequestCompletion(answer, fragment.connectionsViewModel, fragment.requestId, media?.id, fragment.messageText.value.ifBlank { null })
    ViewModelLauncher.launch(fragment.connectionsViewModel) { job.run() }
    fragment.observeLiveData(answer,
        onFailure = { fragment.isSending.value = false },
        onSuccess = {
            fragment.isSending.value = false
            ShowSuccessBottomSheetCoroutine(fragment).invokeSuspend()
            if (!it.data.isPrivate()) it.data.getPublishResponseId()?.let { id -> showResponseDialog(fragment, id) }
        }
    )
}

/**
 * The response dialog over an answer published hidden: "Make it public" (MarkResponseSeen) shows it on the wall, keeping it
 * hidden or closing the sheet (ReportRequestShown) reports that; both share [Ref.BooleanRef] so a confirm reports once.
 */
private fun showResponseDialog(fragment: MediaResponseFragment, publishResponseId: Int) {
    val seen = Ref.BooleanRef()
    val sheet = SheetItem.ShowAgainSheet(ThanksForMediaAnswer.CreatorCanMakePublic, {}, MarkResponseSeen(seen, fragment, fragment.responseItem, publishResponseId))
    fragment.responseDialog = ComposeBottomSheet(sheet, ReportRequestShown(seen, fragment, fragment.responseItem))
    fragment.showDialogSafely(fragment.responseDialog)
}
