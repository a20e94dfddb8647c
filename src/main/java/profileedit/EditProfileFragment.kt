/*
 * Hosts a profile editing form whose mode comes from the arguments set by Factory and picks both
 * the title and the save rules. Form fields and their errors live as Compose MutableState on the
 * fragment. The editor screen, the save bar and the separate handler and calculator classes
 * therefore all read and write the same values. The image picker is given the same ResultHolder
 * that profileState watches, so the newest upload result surfaces as uploadedAttachment.
 * screenType must resolve from the arguments before bindViews fills the toolbar, content and
 * bottom bar.
 */
package profileedit

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.p_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.fragment.ScreenConfig
import app.profile.edit.ProfileEditorScreen
import app.result.NetworkResult
import app.toolbar.ToolbarFactory
import app.ui.filepicker.FilePickerAction
import app.ui.filepicker.FilePickerController
import app.ui.filepicker.FilePickerEvent
import app.ui.loading.observeAsState
import app.ui.validation.InputError
import app.user.UserResponse
import attachment.AttachmentResponse
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.permissions.PermissionAction
import state.ResultHolder
import state.results

class EditProfileFragment : BaseToolbarFragment<BaseFragmentToolbarContentBottomBarBinding>() {

    /**
     * Each mode carries the string resource shown as the toolbar title; the save handlers and
     * SaveEnabledCalculator branch on the mode.
     */
    enum class EditMode(val labelRes: Int) {
        EditProfile(R.string.edit_profile),
        FillBasicInfo(R.string.basic_info)
    }

    val viewModel by activityViewModels<ProfileViewModel>()
    /**
     * Set once the picker reports selected files; the save handlers report it as hasEditedAvatar
     * in their analytics events.
     */
    var avatarChanged = false

    /**
     * Resolved on first read. It throws IllegalStateException when arguments are missing or hold
     * no EditMode under ScreenTypeTag, so create the fragment through Factory.newInstance. API 33
     * and later use the typed getSerializable overload; older versions cast the untyped result.
     */
    val screenType: EditMode by lazy {
        val args = arguments ?: throw IllegalStateException("")
        (if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable("ScreenTypeTag", EditMode::class.java)
        } else {
            args.getSerializable("ScreenTypeTag") as? EditMode
        }) ?: throw IllegalStateException("")
    }

    private val stateHolder: ResultHolder by lazy { ResultHolder() }
    /**
     * Recomputes whenever the holder's results change, yielding the value of the last entry, or
     * null when the list is empty.
     */
    private val profileState by lazy {
        derivedStateOf {
            stateHolder.results.lastOrNull()?.value
        }
    }

    // Attachment of the latest successful upload, if any
    val uploadedAttachment: AttachmentResponse?
        get() = if (profileState.value is NetworkResult.Success<*>) {
            (profileState.value as NetworkResult.Success<*>?)?.data as AttachmentResponse?
        } else {
            // Any non-success result, including null before anything loads, yields no attachment.
            null
        }

    object Factory {
        fun newInstance(editMode: EditMode): EditProfileFragment {
            return EditProfileFragment().apply {
                // The mode travels as a Serializable under the same key that screenType reads
                // back.
                arguments = bundleOf("ScreenTypeTag" to editMode)
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBottomBarBinding =
        BaseFragmentToolbarContentBottomBarBinding::inflate

    /**
     * The bottom navigation bar stays hidden while this form is open.
     */
    override fun getUiConfig() = ScreenConfig(showBottomNavigationBar = false)

    /**
     * Built together with the fragment. Picker events reach onImagePickerEvent, and the picker is
     * handed stateHolder for its load states, which is what profileState reads.
     */
    private val imagePicker = FilePickerController(
        currentFragment = this,
        onAdditionalAction = { onImagePickerEvent(it) },
        loadStates = { stateHolder }
    )

    override fun bindViews() {
        binding.toolbar.setContent {
            // The title follows the mode's labelRes, so the two modes differ only in the resource
            // shown.
            ToolbarFactory.showSimpleToolbar(onBackClick = { onBackPressed() }, title = stringResource(screenType.labelRes))
        }
        binding.content.setContent {
            ProfileEditorScreen(
                avatarError,
                viewModel.loading.observeAsState(),
                firstNameField,
                lastNameField,
                nicknameField,
                aboutField,
                onAvatarTap = {
                    p_2.j0("onChangeAvatarClick")
                    imagePicker.requestPermissions(FilePickerAction(PermissionAction.DeleteAvatarTakeImageAndSelectImage, 1))
                },
                firstNameErrors,
                lastNameErrors,
                nicknameErrors,
                stateHolder,
                profileState,
                screenType,
                bioField,
                contactErrors
            )
        }
        binding.bottomBar.setContent {
            // The save bar receives the whole fragment and reads its fields and states directly.
            EditProfileScreen(this@EditProfileFragment)
        }
    }

    /**
     * Form state shared with the editor screen and the save handlers; OnErrorHandler overwrites
     * the four error states after each failed save.
     */
    val avatarError: MutableState<UserResponse?> = mutableStateOf(null)
    val firstNameField: MutableState<String> = mutableStateOf("")
    val firstNameErrors: MutableState<InputError?> = mutableStateOf(null)
    val lastNameField: MutableState<String> = mutableStateOf("")
    val lastNameErrors: MutableState<InputError?> = mutableStateOf(null)
    val nicknameField: MutableState<String> = mutableStateOf("")
    val nicknameErrors: MutableState<InputError?> = mutableStateOf(null)
    val bioField: MutableState<String> = mutableStateOf("")
    val aboutField: MutableState<String> = mutableStateOf("")
    val contactErrors: MutableState<InputError?> = mutableStateOf(null)

    /** The avatar the form holds (the profile's, or the one just uploaded), as the save bar reads it. */
    fun getLoadedProfile(): AttachmentResponse? = uploadedAttachment

    /** The mode, as the save bar's validation branch reads it. */
    val screenTypeState: State<EditMode> by lazy { mutableStateOf(screenType) }

    /** The about text of the profile the form loaded, as the save bar's analytics read it. */
    val initialAbout: State<String?> by lazy { derivedStateOf { avatarError.value?.userInfo?.about } }

    /**
     * Only FilesSelected matters here; every other picker event is ignored.
     */
    private fun onImagePickerEvent(event: FilePickerEvent) {
        if (event is FilePickerEvent.FilesSelected) {
            avatarChanged = true
        }
    }

}
