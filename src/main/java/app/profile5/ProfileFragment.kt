package app.profile5

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import app.requests.BaseViewBindingFragment
import app.fragment.ScreenConfig
import app.toolbar.ToolbarFactory
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/**
 * Blocked-accounts screen. The toolbar and the content are two separate Compose views inside the
 * shared toolbar/content binding.
 */
class ProfileFragment : BaseViewBindingFragment<BaseFragmentToolbarContentBinding>() {

    /**
     * Scoped to the activity, so this fragment shares one ProfileViewModel instance with the host
     * activity's other users.
     */
    private val viewModel: ProfileViewModel by activityViewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding {
        return BaseFragmentToolbarContentBinding::inflate
    }

    override fun getToolbarConfig(): ScreenConfig {
        // The container does not scroll the content.
        return ScreenConfig(isContentScrollable = false)
    }

    override fun setupContent() {

        binding.toolbar.setContent {
            ToolbarFactory.showSimpleToolbar(
                onBackClicked = {
                    navigateBack()
                },
                toolbarCenterText = stringResource(R.string.blocked_accounts)
            )
        }

        binding.content.setContent {
            ProfileContent(
                useCasesContract = viewModel
            )
        }
    }
}
