package app.connections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import app.paytag2.PayTagResponse
import app.prefs.DialogStateStore
import app.request.views.CreateRequestContent
import app.result.NetworkResult
import app.result.map
import app.ui.filepicker.AttachmentUri
import app.ui.filepicker.FilePickerController
import app.ui.validation.InputError
import app.user.UserResponse
import attachment.AttachmentResponse
import basefragment.BaseFragment
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import tips.Tip

/**
 * The request form for one of a creator's offers, opened with the offer ("OfferTag") and the creator
 * ("UserTag"): the top bar, the send button and the handlers in this package read and change its state.
 */
class OfferFragment : BaseFragment<BaseFragmentToolbarContentBottomBarBinding>() {

    @Inject
    lateinit var screenDependency: DialogStateStore

    val connectionsViewModel: ConnectionsViewModel by activityViewModels()
    private val bottomNavigationViewModel: BottomNavigationViewModel by activityViewModels()

    val hostActivity: MainActivity get() = mainActivity

    val user: UserResponse by lazy { requireArguments().getSerializable("UserTag") as UserResponse }
    val selectedOffer: MutableState<CommunicationResponseV3?> by lazy {
        mutableStateOf(requireArguments().getSerializable("OfferTag") as CommunicationResponseV3?)
    }
    val requestType: CommunicationType by lazy { selectedOffer.value!!.communicationType }

    val requestText = mutableStateOf("")
    /** The pay tag the request carries: the one it was opened with ("PayTagResponseTag", a pay tag's page), else none until picked. */
    val selectedPayTag by lazy { mutableStateOf(arguments?.getSerializable("PayTagResponseTag") as PayTagResponse?) }
    /** The lowest price the request may have: the offer's, else the creator's for its type. */
    private val minPrice by lazy { selectedOffer.value?.price?.amountInt ?: user.priceFor(requestType)?.amountInt ?: requestType.minPrice }
    /** The bid, starting at [minPrice] as the bid field shows it. */
    val selectedPrice by lazy { mutableStateOf<Int?>(minPrice) }
    val connectionSwitcher = mutableStateOf(false)
    val isSending = mutableStateOf(false)
    val showLoading = derivedStateOf { isSending.value }

    /** Picked files and their uploads, filled by the file picker. */
    val attachments = mutableStateMapOf<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>()
    val filePickerLauncher = FilePickerController(this) { attachments }

    /** Messages of the backend's failed validations. */
    val validationErrors = MutableSharedFlow<String>(extraBufferCapacity = 1)

    val isTipVisible by lazy { bottomNavigationViewModel.tipState.getTipVisibility(Tip.CreateRequestsTip) }

    fun hideTip() = bottomNavigationViewModel.tipState.markTipShown(Tip.CreateRequestsTip)

    /** Leaves the form. */
    fun reset() = handleBackPress()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBottomBarBinding =
        BaseFragmentToolbarContentBottomBarBinding::inflate

    /** The pay tags the form offers, loaded when it opens. */
    private val payTags = mutableStateOf<NetworkResult<List<PayTagResponse>>>(NetworkResult.Loading())
    private val questionError = mutableStateOf<InputError?>(null)
    private val bidError = mutableStateOf<InputError?>(null)

    override fun bindViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            payTags.value = connectionsViewModel.clientHolder.api.loadPayTags().map { it.data?.items.orEmpty() }
        }
        // A failed validation's message shows under the request's text.
        viewLifecycleOwner.lifecycleScope.launch {
            validationErrors.collect { questionError.value = InputError.TextInputError(it) }
        }
        binding.toolbar.setContent { ConnectionsTopBarContent(this) }
        binding.content.setContent {
            CreateRequestContent(
                requestText = requestText,
                questionErrorText = questionError,
                user = user,
                requestType = requestType,
                isPrivateRequest = connectionSwitcher,
                attachmentsList = attachments,
                onAddAttachmentClick = SelectMediaAction(this),
                onAttachmentClick = AttachmentSelectedHandler(this),
                onDeleteAttachmentClick = EventHandler(this),
                bidPrice = selectedPrice,
                minPrice = minPrice,
                onPrivateInfoClick = OpenForFunAction(this),
                isTipVisible = isTipVisible,
                onTipHideClick = HideTipAction(this),
                payTags = payTags,
                onPayTagClick = AppendTextHandler(this),
                communication = selectedOffer.value,
                bidErrorText = bidError,
            )
        }
        binding.bottomBar.setContent { ConnectionsScreenContent(this) }
    }
}

/** The upload states of the picked files, as the form's handlers read them. */
val SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>.items
    get() = values
