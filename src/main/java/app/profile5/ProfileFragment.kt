/*
 * Fills the two Compose views of a toolbar-and-content layout. The toolbar is titled with the
 * blocked_accounts string and its back button calls navigateBack. ProfileContent fills the content
 * area.
 */
package app.profile5

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import basefragment.BaseFragment
import app.fragment.ScreenConfig
import app.toolbar.ToolbarFactory
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ProfileFragment : BaseFragment<BaseFragmentToolbarContentBinding>() {

    /**
     * The view model is scoped to the host activity, so this fragment shares one ProfileViewModel
     * with other fragments of that activity.
     */
    val viewModel: ProfileViewModel by activityViewModels()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding {
        return BaseFragmentToolbarContentBinding::inflate
    }

    override fun getUiConfig(): ScreenConfig {
        return ScreenConfig()
    }

    override fun bindViews() {

        binding.toolbarComposeView.setContent {
            ToolbarFactory.showSimpleToolbar(
                onBackClick = {
                    navigateBack()
                },
                title = stringResource(R.string.blocked_accounts)
            )
        }

        binding.contentComposeView.setContent {
            // The result of ProfileContent(this) is invoked right away inside the composition,
            // with the fragment passed in.
            ProfileContent(this)()
        }
    }
}
