/*
 * Hosts two Compose views inside a toolbar-and-content binding. The first shows the filter
 * toolbar, and the second shows the categories content together with a tip-visibility flag. The
 * profile, bottom navigation and config view models are shared with the activity. The discover
 * view model is built from header lookups instead.
 */
package app.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel
import app.viewmodel.coroutines.PaginationData
import app.user.UserResponse
import app.ui.fragments2.BaseBindingFragment
import app.feed2.HeaderActivityLookup
import app.feed2.HeaderFactoryLookup
import app.feed2.HeaderStoreLookup

class CategoriesFragment :
    BaseBindingFragment<BaseFragmentToolbarContentBinding>() {

    /**
     * The store, creation extras and factory for this view model come from the three lookup
     * objects, each given this fragment.
     */
    val discoverViewModel : DiscoverViewModel by createViewModelLazy(DiscoverViewModel::class, HeaderStoreLookup(this), HeaderActivityLookup(this), HeaderFactoryLookup(this))
    val profileViewModel: ProfileViewModel by activityViewModels()
    val bottomNavigationViewModel: BottomNavigationViewModel by activityViewModels()
    val configViewModel: ConfigViewModel by activityViewModels()
    /**
     * This must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoryStore: PaginationData<UserResponse>

    /**
     * The base class gets its inflater here: a reference to the generated binding's inflate
     * function.
     */
    override fun createBindingInflater() = bindingInflater
    val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding
        get() = BaseFragmentToolbarContentBinding::inflate

    override fun bindViews() {
        // The tip flag starts from the stored preference and defaults to true when the key was
        // never written. Each bindViews call creates a fresh state object.
        var choiceTipShown: MutableState<Boolean> =
            mutableStateOf(
                discoverViewModel.preferencesStorage.getPreferences()
                    .getBoolean("CREATORS_CONTENT_TIP_VISIBILITY", true)
            )
        // Inside these content lambdas `this` is the fragment, because the composable content
        // lambda has no receiver.
        binding.composeFirst.setContent {
            CategoriesScreenContent(this)

        }
        binding.composeSecond.setContent {
            CategoriesFragmentContent(choiceTipShown, this)

        }
    }
}
