/*
 * Screen for publishing one's own post. The user writes a description, may attach media through
 * the file picker and must pick a visibility, then taps publish in the toolbar. Picked attachments
 * and their upload results live in responseStateMap: the picker fills it, and publishing reads the
 * value of its last entry. Publishing first checks the input, then either submits at once or shows
 * a confirmation sheet, depending on the stored dont-ask preference. submitPost launches
 * CreateSelfRequest with a LiveData that handleRequest observes. Its callbacks clear the
 * publishing flag, log analytics and then either go back or show a success sheet.
 */
package app.responses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import javax.inject.Inject
import analytics.CancelMediaPickerEvent
import analytics.DefaultEvent
import analytics.MediaPicked
import analytics.PhotoAdded
import analytics.PostPublishedEvent
import analytics.PublishPopupEvent
import analytics.VideoAdded
import app.feed2.handleRequest
import app.feed2.showDialogSafely
import app.feed2.trackAnalytics
import base.launch
import app.ui.filepicker.FilePickerController
import app.ui.filepicker.FilePickerEvent
import app.ui.filepicker.AttachmentUri
import app.ui.validation.applyError
import app.prefs.DialogStateStore
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.DialogFrame
import app.model.media.MediaResponse as Request
import app.result.NetworkResult
import app.ui.state.ActiveState
import app.communication.CommunicationType
import app.ui.postcompose.PostVisibility
import app.toolbar.PublishTopBar
import app.ui.requestcards.getNonZeroInt
import app.viewmodel.coroutines.CreateSelfRequest
import app.fragment.ScreenConfig

class PublishPostFragment : HiltBindingFragmentBase<BaseFragmentToolbarContentBottomBarBinding>() {

    /**
     * Its isSelfPostPublish is read at publish time to decide whether the confirmation sheet is
     * skipped, and DontAskToggleListener writes it.
     */
    @Inject
    lateinit var myDialogPreferences : DialogStateStore

    /**
     * Shared with the activity; it runs the CreateSelfRequest coroutine.
     */
    private val connectionsViewModel: ConnectionsViewModel by activityViewModels()
    /**
     * Also activity-scoped; its responsesRefresh is triggered after a successful publish.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels()
    val videoPlayerViewModel: VideoPlayerViewModel by activityViewModels()

    /**
     * Created on first access. The file picker reads it through loadStates, and publishing treats
     * the value of its last entry as the attachment to send.
     */
    val responseStateMap by lazy(StateMapFactory)
    val descriptionState = mutableStateOf("")
    val showInputError = mutableStateOf(false)
    /**
     * Receives the input error text through applyError when publish is tapped with a blank
     * description and a last upload that has not succeeded.
     */
    val errorState: MutableState<String?> = mutableStateOf(null)
    /**
     * True while CreateSelfRequest runs, which makes the toolbar show LOADING; both result
     * callbacks set it back to false.
     */
    private val isPublishing = mutableStateOf(false)
    /**
     * The chosen visibility. Null blocks publishing and raises showMediaError, and submitPost
     * passes it to the request.
     */
    val mediaState = mutableStateOf<PostVisibility?>(null)
    val showMediaError = mutableStateOf(false)
    /** Whether the attach menu shows; picking a video (PickVideoAction) hides it. */
    val showAttachmentMenu = mutableStateOf(false)

    /**
     * Null when the fragment has no arguments, otherwise whatever getNonZeroInt returns for the
     * payTagIdTag key. After a successful publish it decides between going back and showing the
     * success sheet.
     */
    private val payTagId: Int? by lazy { arguments?.getNonZeroInt("payTagIdTag") }


    override fun getUiConfig(): ScreenConfig = ScreenConfig(false)
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBottomBarBinding = BindingInflater
    override fun handleBackPress() {
        // Stops the shared player before the default back handling; a successful publish without a
        // pay tag also leaves through here.
        videoPlayerViewModel.stopPlayback()
        super.handleBackPress()
    }

    /**
     * Opens the file picker and reports its outcomes to analytics. A cancel logs one event, and
     * each selected AttachmentUri logs a type event plus MediaPicked; files of other kinds are
     * skipped.
     */
    val publishSheetLauncher = FilePickerController(
        currentFragment = this,
        onAdditionalAction = { event: FilePickerEvent ->
            when (event) {
                FilePickerEvent.Cancel -> { trackAnalytics(CancelMediaPickerEvent) }
                is FilePickerEvent.FilesSelected -> event.files
                    .filterIsInstance<AttachmentUri>()
                    .forEach {
                        // Ordinals 0 and 1 log PhotoAdded and 2 logs VideoAdded. Any other ordinal
                        // logs no type event, but MediaPicked is still logged for that file.
                        when (it.type.ordinal) {
                            0, 1 -> trackAnalytics(PhotoAdded)
                            2 -> trackAnalytics(VideoAdded)
                        }
                        trackAnalytics(MediaPicked())
                    }
                else -> {}
            }
        },
        loadStates = { responseStateMap }
    )

    /**
     * Recomputed when the state read by CurrentRequestLookup changes; the toolbar shows LOADING
     * while it holds NetworkResult.Loading.
     */
    private val mediaResponseState by lazy { derivedStateOf(CurrentRequestLookup(this)) }

    override fun bindViews() {
        // The toolbar and the content are separate Compose hosts. Both get this fragment, so they
        // share its state fields.
        binding.toolbar.setContent {
            ActionBarContent(this)(currentComposer, 0)
        }

        binding.content.setContent {
            PublishPostContent(fragment = this)
        }
    }

    @Composable
    fun Toolbar() {
        val onBack = { handleBackPress() }
        val title = stringResource(R.string.self_post_toolbar_title)
        // remember keeps one derived state across recompositions, and it updates when isPublishing
        // or mediaResponseState changes.
        val isActive = remember {
            derivedStateOf {
                if (isPublishing.value
                    || (mediaResponseState.value is NetworkResult.Loading)) {
                    ActiveState.LOADING
                } else {
                    ActiveState.ACTIVE
                }
            }
        }

        // Input is valid when the description has text or the last upload succeeded. For example,
        // a blank description with an upload still Loading fails and shows the input error. A
        // visibility is required in every case.
        val onPublish: () -> Unit = {
            val hasValidInput = descriptionState.value.isNotBlank() || responseStateMap.values.lastOrNull()?.value is NetworkResult.Success

            if (!hasValidInput || mediaState.value == null) {
                // The input error appears only with a blank description and a last upload that has
                // not succeeded; with no attachment at all, a blank description gets no input
                // error here.
                if (descriptionState.value.isBlank()) {
                    val lastResponse = responseStateMap.values.lastOrNull()?.value
                    if (lastResponse != null && lastResponse !is NetworkResult.Success) {
                        applyError(errorState, context?.getString(R.string.self_post_input_error_text))
                        showInputError.value = true
                    }
                }
                if (mediaState.value == null) {
                    showMediaError.value = true
                }
            } else if (myDialogPreferences.isSelfPostPublish) {
                // The user chose not to be asked, so the post goes out without the sheet, and
                // dontAskChecked false keeps the popup events out of the result callbacks.
                submitPost(dontAskChecked = false)
            } else {
                val dialogTitle = getString(R.string.dialog_ready_to_publish_title)
                // The sheet's checkbox writes the preference, cancel only logs analytics, and
                // confirm is handled by ShowPublishPopup.
                showDialogSafely(
                    BottomSheetFragment(
                        DialogFrame.Confirmation(
                            title = dialogTitle,
                            subtitle = R.string.dialog_publish_post_subtitle,
                            cancelText = R.string.cancel,
                            confirmText = R.string.dialog_publish_txt,
                            showDontAsk = true,
                            onDontAskChanged = DontAskToggleListener(this),
                            onCancel = CancelPublishAction(this),
                            onConfirm = ShowPublishPopup(this)
                        ),
                        null
                    )
                )
            }
        }

        PublishTopBar(
            title = title,
            onBackPressed = onBack,
            onPublishClick = onPublish,
            state = isActive
        )
    }

    fun submitPost(dontAskChecked: Boolean) {
        // Repeats the visibility check, so the !! further down has a value to unwrap at this
        // point.
        if (mediaState.value == null) return
        isPublishing.value = true
        // A last upload that is Loading or failed gives null here, so the post is sent without
        // media.
        val response = (responseStateMap.values.lastOrNull()?.value as? NetworkResult.Success)?.data
        // Begins as Loading; CreateSelfRequest posts into it and handleRequest below observes the
        // same instance.
        val state = MutableLiveData<NetworkResult<Request>>(NetworkResult.Loading(null))

        // Logs whether the post has text and whether it carries an uploaded media, before the
        // request starts.
        trackAnalytics(
            DefaultEvent(
                descriptionState.value.isNotBlank(),
                response != null
            )
        )

        // The type comes from the uploaded media when there is one, else it is TextQuickQuestion;
        // a blank description is sent as null.
        connectionsViewModel.launch(
            CreateSelfRequest(
                requestLiveData = state,
                connectionsViewModel = connectionsViewModel,
                type = response?.getMediaType() ?: CommunicationType.TextQuickQuestion,
                description = descriptionState.value.takeIf { it.isNotBlank() },
                mediaResponseId = response?.id,
                payTagId = payTagId,
                visibility = mediaState.value!!
            )
        )
        // Both callbacks log PostPublishedEvent with the outcome and reset isPublishing. The popup
        // event, with its result, is logged only when dontAskChecked is true.
        handleRequest(
            liveData = state,
            showError = false,
            error = {
                trackAnalytics(
                    PostPublishedEvent(
                        descriptionState.value.isNotBlank(),
                        response != null,
                        false
                    )
                )
                if (dontAskChecked) {
                    trackAnalytics(
                        PublishPopupEvent(
                            mapOf("dont_ask" to myDialogPreferences.isSelfPostPublish, "result" to false),
                            "click_publish_post",
                            "publish_popup"
                        )
                    )
                }
                isPublishing.value = false
            },
            success = {
                trackAnalytics(
                    PostPublishedEvent(
                        descriptionState.value.isNotBlank(),
                        response != null,
                        true
                    )
                )
                if (dontAskChecked) {
                    trackAnalytics(
                        PublishPopupEvent(
                            mapOf("dont_ask" to myDialogPreferences.isSelfPostPublish, "result" to true),
                            "click_publish_post",
                            "publish_popup"
                        )
                    )
                }
                isPublishing.value = false
                // The own wall lists the new post, as after a post's hide or make public.
                profileViewModel.responsesRefresh.trigger()
                if (payTagId == null) { handleBackPress() }
                else {
                    // With a pay tag the screen stays open and a success sheet is shown, handled
                    // by PublishSuccessHandler. Without one the screen closes through
                    // handleBackPress, which also stops playback.
                    showDialogSafely(
                        BottomSheetFragment(
                            DialogFrame.EmptyDialogFrame,
                            PublishSuccessHandler(this)
                        )
                    )
                }
            }
        )
    }
}
