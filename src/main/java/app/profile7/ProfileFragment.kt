/*
 * Hosts the creator-switch screen. BaseFragment inflates the toolbar/content/bottom-bar binding,
 * and bindViews gives each of the three slots its own Compose content.
 */
package app.profile7

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.fragment.ScreenConfig
import app.toolbar.backToolbar
import app.ui.loading.observeAsState
import basefragment.BaseFragment
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ProfileFragment :
    BaseFragment<
            BaseFragmentToolbarContentBottomBarBinding
            >() {
    // activityViewModels scopes the ViewModel to the hosting activity, so its user data is shared
    // with that activity's other fragments instead of being created for this fragment alone.
    val viewModel: ProfileViewModel by activityViewModels()

    override fun createBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> BaseFragmentToolbarContentBottomBarBinding = BaseFragmentToolbarContentBottomBarBinding::inflate


    // Asks for the bottom navigation bar to be hidden on this screen.
    override fun getUiConfig(): ScreenConfig = ScreenConfig(
        showBottomNavigationBar = false
    )


    override fun bindViews() {
        binding.toolbar.setContent {
            backToolbar(
                onBackClick = {
                    onBackPressed()
                }
            )
        }
        binding.content.setContent {
            // The State from observeAsState goes through showObservedStateScreen down to
            // showSingleState.
            showObservedStateScreen(
                viewModel.user.observeAsState()
            )
        }
        binding.bottomBar.setContent {
            // ProfileScreenContent is called with the fragment, and its result is then invoked by
            // the trailing (), so it must return something callable in this composable scope.
            ProfileScreenContent(
                this@ProfileFragment
            )()
        }

    }
}
