package membership3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.banners.BannersResponse
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.DialogFrame
import app.feed2.navigateTo
import app.feed2.observeLiveData
import app.feed2.showBottomSheetSafely
import app.fragment.ScreenConfig
import app.membership.model.BenefitResponse
import app.navigation.Screen
import app.navigation.ScreenFactory
import app.result.NetworkResult
import app.toolbar.showSimpleToolbar
import app.ui.filepicker.AttachmentUri
import app.ui.filepicker.FilePickerAction
import app.permissions.PermissionAction
import membership.showUserProfile
import app.ui.validation.InputError
import app.viewmodel.coroutines.DeleteMembershipCoroutine
import app.viewmodel.coroutines.GetMyMembershipsStatsCoroutine
import app.viewmodel.createLiveData
import attachment.AttachmentResponse
import attachment.Urls
import base.launch
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import profilesettings.BaseBindingFragment

/**
 * The creator's membership editor: a new membership, or [editedMembership] (argument "MembershipTag") edited. Written from
 * its callers (MembershipScreenContent, MembershipScreenBody, MembershipSubmitHandler, MembershipCanSubmitCheck and the
 * success handlers): the form's states live here, so they outlast the add-benefit screen opened above it.
 */
class MembershipFragment : BaseBindingFragment<BaseFragmentToolbarContentBinding>() {

    /** Edit with members (price and benefits kept), edit without members, or create; [buttonTextRes] the submit button's text. */
    enum class EditMode(val buttonTextRes: Int, val canDeleteBenefits: Boolean) {
        EDIT_MEMBERSHIP(R.string.save, false),
        MOVE_TO_OTHER_TYPES(R.string.save, true),
        CREATE_MEMBERSHIP(R.string.create_membership, true);

        /** The names the form (app.members.EditMembershipContent) compares by. */
        companion object {
            val EditWithMembers = EDIT_MEMBERSHIP
            val EditWithoutMembers = MOVE_TO_OTHER_TYPES
        }
    }

    val viewModel: MembershipViewModel by activityViewModels()

    val editedMembership: BannersResponse? by lazy { arguments?.getSerializable("MembershipTag") as BannersResponse? }

    val editMode: EditMode
        get() = editedMembership.let {
            when {
                it == null -> EditMode.CREATE_MEMBERSHIP
                (it.members?.activeCount ?: 0) > 0 -> EditMode.EDIT_MEMBERSHIP
                else -> EditMode.MOVE_TO_OTHER_TYPES
            }
        }

    val nameState by lazy { mutableStateOf(editedMembership?.name.orEmpty()) }
    val nameErrorState: MutableState<InputError> = mutableStateOf(InputError.NoInputError)
    val nameInputState by lazy { mutableStateOf(editedMembership?.description.orEmpty()) }
    val nameErrorMessage: MutableState<InputError> = mutableStateOf(InputError.NoInputError)
    val tierCountState: MutableState<Int?> by lazy { mutableStateOf(editedMembership?.details?.price?.amount) }
    val tierCountError: MutableState<InputError> = mutableStateOf(InputError.NoInputError)

    /** Benefits of [editedMembership] taken off, and new ones (viewModel.benefits) taken off again. */
    val movedBenefits = mutableStateListOf<BenefitResponse>()
    val removedTags = mutableStateListOf<String>()
    val benefitsErrorState = mutableStateOf(false)

    /** The cover picked and its upload (FilePickerController's map); [savingState] flags a missing cover. */
    val addMemberFlow = mutableStateOf(mutableStateMapOf<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>())
    val savingState = mutableStateOf(false)
    val imagePicker = app.ui.filepicker.FilePickerController(this, loadStates = { addMemberFlow.value })

    /** The membership's own cover, until the corner button (MembershipCloseAction) drops it. */
    val savedCoverState by lazy { mutableStateOf(editedMembership?.cover?.image?.takeIf { it.id != null }) }

    /** The cover as the form shows it: the upload, else the membership's own cover, else none (a failure: nothing to send). */
    val selectedMemberState by lazy {
        derivedStateOf {
            addMemberFlow.value.values.firstOrNull()?.value ?: savedCoverState.value?.let { image ->
                NetworkResult.Success(AttachmentResponse(image.id!!, null, null, Urls(image.url, image.url, null, null)))
            } ?: NetworkResult.Failure.ErrorFailure(IllegalStateException("No cover"))
        }
    }

    val bannerActivity get() = mainActivityOrNull

    /** The new benefits to send: those added less those taken off again. */
    fun getRemovableMembers(): List<String> = viewModel.benefits.filterNot { it in removedTags }

    /** Back to the creator's memberships. */
    fun finishFlow() = onBackPressed()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The add-benefit screen collects into the activity's list: a fresh form starts it empty.
        viewModel.benefits.clear()
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding =
        BaseFragmentToolbarContentBinding::inflate

    override fun getUiConfig() = ScreenConfig(isShowBottomBar = false)

    override fun bindViews() {
        binding.toolbar.setContent { showSimpleToolbar(::onBackPressed, stringResource(R.string.membership)) }
        binding.content.setContent {
            Column {
                Column(Modifier.weight(1f)) { MembershipScreenContent(this@MembershipFragment)() }
                MembershipScreenBody(this@MembershipFragment)()
            }
        }
    }
}

/** The add-benefit screen (app.membership4.MembershipFragment) over the editor, given the benefits already on it. */
class MembershipAddBenefitAction(private val screen: MembershipFragment) : () -> Unit {
    override fun invoke() {
        val applied = ArrayList(screen.editedMembership?.details?.benefits.orEmpty().map { it.title } + screen.getRemovableMembers())
        screen.navigateTo(Screen.create(object : ScreenFactory {
            override fun create(argument: androidx.fragment.app.FragmentFactory) =
                app.membership4.MembershipFragment().apply { arguments = bundleOf("ListOfAppliedBenefitsTag" to applied) }
        }))
    }
}

/** Takes one of the membership's own benefits off (sent as benefitsForDelete). */
class MembershipMoveBenefitAction(private val screen: MembershipFragment) : (BenefitResponse) -> Unit {
    override fun invoke(benefit: BenefitResponse) {
        screen.movedBenefits.add(benefit)
    }
}

/** Takes a newly added benefit off again. */
class MembershipRemoveBenefitAction(private val screen: MembershipFragment) : (String) -> Unit {
    override fun invoke(benefit: String) {
        screen.removedTags.add(benefit)
    }
}

/** Picks a cover from the gallery into the screen's upload map. */
class MembershipPhotoClickAction(private val screen: MembershipFragment) : () -> Unit {
    override fun invoke() {
        screen.savingState.value = false
        screen.addMemberFlow.value.clear()
        screen.imagePicker.requestPermissions(FilePickerAction(PermissionAction.TakeImageAndSelectImage, 1))
    }
}

/** Drops the cover, the picked one or the membership's own. */
class MembershipCloseAction(private val screen: MembershipFragment) : () -> Unit {
    override fun invoke() {
        screen.addMemberFlow.value.clear()
        screen.savedCoverState.value = null
    }
}

/** Asks (the delete-tier dialog) and deletes the membership's tier, then goes back to the memberships. */
class MembershipRemovePhotoAction(private val screen: MembershipFragment) : () -> Unit {
    override fun invoke() {
        val membership = screen.editedMembership ?: return
        screen.showBottomSheetSafely(BottomSheetFragment(DialogFrame.CancelConfirmDialogFrame({}) {
            val result = createLiveData<NetworkResult<Any?>>()
            screen.viewModel.launch { DeleteMembershipCoroutine(result, screen.viewModel, membership.id, membership.header.count) }
            screen.observeLiveData(result, false, null, MembershipCreateSuccessHandler(screen))
        }, null))
    }
}

/** The cover opened full size: the editor shows it in place, so there is nothing further to open. */
class MembershipTierPickerContent(private val screen: MembershipFragment) : (String) -> Unit {
    override fun invoke(url: String) = Unit
}

/** After a create or delete: the memberships and their stats are loaded again, and the editor closes. */
class MembershipCreateSuccessHandler(private val screen: MembershipFragment) : (NetworkResult.Success<*>) -> Unit {
    override fun invoke(result: NetworkResult.Success<*>) {
        screen.showUserProfile()
        screen.viewModel.launch { GetMyMembershipsStatsCoroutine(screen.viewModel)() }
        screen.finishFlow()
    }
}

