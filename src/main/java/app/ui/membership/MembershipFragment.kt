/*
 * Shows the memberships the user has bought, under a toolbar with a back button and title. The
 * content asks the activity-scoped MembershipViewModel to load the purchased memberships and
 * passes the observed state to MembershipScreen. Clicking an avatar opens that membership and
 * clicking a row opens the user. The "become patron" action returns the main activity to its root
 * and selects the Discover tab.
 */
package app.ui.membership

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import app.auth.bridge.BottomTab
import app.flow.popToRoot
import profilesettings.BaseBindingFragment
import app.membership.showMembership
import app.fragment.ScreenConfig
import app.toolbar.showSimpleToolbar
import app.ui.loading.observeAsState
import app.feed2.openUser
import app.viewmodel.coroutines.loadPurchasedMemberships
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel

class MembershipFragment : BaseBindingFragment<BaseFragmentToolbarContentBinding>() {
    private val viewModel: MembershipViewModel by activityViewModels()

    override fun createBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> BaseFragmentToolbarContentBinding = BaseFragmentToolbarContentBinding::inflate

    override fun getUiConfig(): ScreenConfig {
        return ScreenConfig(false)
    }

    override fun bindViews() {
        binding.toolbar.setContent {
            showSimpleToolbar(
                onBackClick = ::onBackPressed,
                title = stringResource(R.string.supported_by_me),
            )
        }
        binding.content.setContent {
            // The returned source is observed as Compose state below, so the screen redraws as the
            // load progresses.
            val memberships = viewModel.loadPurchasedMemberships()

            // In onBecomePatronClick the bottom navigation view model is also activity-scoped, so
            // selecting Discover acts on the activity's shared tab state. If there is no main
            // activity, popping to root is skipped but the tab is still selected.
            MembershipScreen(
                membershipState = memberships.observeAsState(),
                onUserAvatarClick = {
                    showMembership(this@MembershipFragment, it)
                },
                onBecomePatronClick = {
                    val bottomNavigationViewModel: BottomNavigationViewModel by activityViewModels()

                    mainActivityOrNull?.popToRoot()

                    bottomNavigationViewModel.selectTab(BottomTab.Discover)
                },
                onRowClick = { openUser(it, this@MembershipFragment, true) }
            )
        }
    }
}
