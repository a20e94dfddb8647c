/*
 * Hosts the change-password screen as three Compose areas inside a view-binding layout, and owns
 * the Compose state that the screen's handlers read and write. Text and error values live here as
 * MutableState so composables recompose when they change, while handler objects receive the
 * fragment and change these fields directly. The profile view model is scoped to the hosting
 * activity rather than to the fragment.
 */
package app.ui.changepassword

import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.createViewModelLazy
import app.fragment.ScreenConfig
import app.ui.validation.InputError
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/**
 * This fragment allows the user to change their password.
 */
class ChangePasswordFragment : BaseFragment2<BaseFragmentToolbarContentBottomBarBinding>() {

    /**
     * Resolved lazily from the activity's store, creation extras and factory, so first access
     * needs an attached activity (requireActivity throws otherwise), and the instance is shared
     * within that activity.
     */
    val profileViewModel: ProfileViewModel by createViewModelLazy(
        ProfileViewModel::class,
        ViewModelStoreProvider(this),
        FragmentViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
    )

    override val bindingInflater = BindingInflateFunction

    override val screenConfig =
        ScreenConfig(
            showBottomNavigationBar = false,
        )

    internal val currentPassword = mutableStateOf("")
    /**
     * Null until a handler sets an error; ErrorPresentPredicate treats any non-null value as an
     * error being present.
     */
    internal val currentPasswordError = mutableStateOf<InputError?>(null)

    internal val newPassword = mutableStateOf("")
    internal val newPasswordError = mutableStateOf<InputError?>(null)

    internal val repeatPassword = mutableStateOf("")
    internal val repeatPasswordError = mutableStateOf<InputError?>(null)

    override fun setContent() {
        with(binding) {
            toolbar.setContent {
                ChangeTopBarContent(this@ChangePasswordFragment)
            }
            content.setContent {
                ChangePasswordScaffoldContent(this@ChangePasswordFragment)
            }
            bottomBar.setContent {
                ChangePasswordContent(this@ChangePasswordFragment)
            }
        }
    }
}
