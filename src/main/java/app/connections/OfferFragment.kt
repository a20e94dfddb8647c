package app.connections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import app.paytag2.PayTagResponse
import app.prefs.DialogStateStore
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import app.ui.filepicker.FilePickerController
import app.user.UserResponse
import attachment.AttachmentResponse
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import basefragment.BaseFragment
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import tips.Tip

/**
 * The request form for one of a creator's offers (J42), opened with the offer ("OfferTag") and the creator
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
    val selectedPayTag = mutableStateOf<PayTagResponse?>(null)
    val selectedPrice = mutableStateOf<Int?>(null)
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

    override fun bindViews() {
        binding.toolbar.setContent { ConnectionsTopBarContent(this) }
        binding.bottomBar.setContent { ConnectionsScreenContent(this) }
    }
}

/** The upload states of the picked files, as the form's handlers read them. */
val SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>.items
    get() = values
