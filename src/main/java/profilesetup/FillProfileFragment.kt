package profilesetup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import app.discover.DiscoverFragment
import app.discover3.DiscoverFragment.FilterPage
import app.feed2.navigateTo
import app.fragment.ScreenConfig
import app.navigation.Screen
import app.navigation.ScreenFactory
import app.result.NetworkResult
import app.screens.ContentOpenFromScreen
import app.screens.EditProfileScreen
import app.screens.TypeScreen
import app.toolbar.ToolbarFactory
import app.ui.loading.observeAsState
import app.ui.response.ResponsePrompt
import basefragment.BaseFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import profilesettings2.ProfileSection
import settings.AnalyticsEvents as SocialNetworksScreen

/**
 * The "Fill in your profile" task's screen (FillProfileTab): the fill-profile prompt (ResponsePrompt) over the own profile's
 * sections, each opening its editor: the bio and photo, the social accounts, the country, the categories.
 */
class FillProfileFragment : BaseFragment<BaseFragmentToolbarContentBinding>() {
    private val profileViewModel: ProfileViewModel by activityViewModels()

    override fun getUiConfig() = ScreenConfig(false)

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding =
        BaseFragmentToolbarContentBinding::inflate

    override fun bindViews() {
        // Loaded again on each visit, so a section filled in its editor shows done on return.
        profileViewModel.refreshMyUserProfile(null)
        binding.toolbar.setContent {
            ToolbarFactory.showSimpleToolbar(onBackClick = ::navigateBack, title = stringResource(R.string.task_fill_profile))
        }
        binding.content.setContent {
            (profileViewModel.getProfile().observeAsState().value as? NetworkResult.Success)?.data?.let { user ->
                ResponsePrompt.show(user) { navigateTo(Screen.from(editorOf(it))) }
            }
        }
    }

    private fun editorOf(section: ProfileSection): ScreenFactory = when (section) {
        ProfileSection.CAREER -> EditProfileScreen
        ProfileSection.SOCIAL -> SocialNetworksScreen
        ProfileSection.INTERESTS -> TypeScreen(FilterPage.ChooseCountryFromProfileSettings)
        ProfileSection.CATEGORIES -> ContentOpenFromScreen(DiscoverFragment.OpenSource.PROFILE_SETTINGS)
    }
}
