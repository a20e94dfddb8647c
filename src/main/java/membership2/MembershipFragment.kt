/*
 * Shows the user's memberships screen with tabs, membership stats, members and member users. Three
 * lazy properties each start a load in the activity-scoped view model on first access, then return
 * the observable that load fills. The first composition reads all three, so the loads begin there,
 * once per fragment instance. The selected tab lives in local Compose state. Creating or editing a
 * membership navigates to the edited membership screen.
 */
package membership2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import app.feed2.navigateTo
import app.feed2.openUser
import app.fragment.ScreenConfig
import app.membership2.MembershipScreenContent
import app.membership2.MembershipTab
import app.navigation.Screen
import app.screens.EditedMembershipScreen
import app.membership.MembershipUser
import app.result.NetworkResult
import app.toolbar.showSimpleToolbar
import app.ui.loading.observeAsState
import app.ui.requestcards.getNonZeroInt
import app.viewmodel.coroutines.GetMyMembershipsStatsCoroutine
import app.viewmodel.coroutines.LoadMyMembershipsJob
import app.viewmodel.coroutines.LoadMyMembershipsUsersJob
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import app.viewmodel.createLiveData
import base.launch
import membership.observeProfile
import profilesettings.BaseBindingFragment

class MembershipFragment : BaseBindingFragment<BaseFragmentToolbarContentBinding>() {

    private val viewModel: MembershipViewModel by activityViewModels()

    /**
     * When getNonZeroInt gives null, error throws IllegalStateException on first read.
     */
    private val tagId: Int by lazy {
        arguments?.getNonZeroInt("MyIdTag") ?: error("no id")
    }

    private val tiers = mutableStateOf(MembershipTab.Tiers)

    private val tiersFlow by lazy {
        // Reading the id before launching means a missing argument throws here, during
        // composition, not inside the coroutine.
        val id = tagId
        viewModel.launch {
            LoadMyMembershipsJob(viewModel, id)()
        }
        // Returns the view model's shared state rather than a new holder, so the screen shows
        // whatever the job writes there.
        viewModel.membersState
    }

    private val stateLiveData by lazy {
        // Unlike the other two, this holder is created per fragment and passed to the job, which
        // fills it.
        val liveData = createLiveData<NetworkResult<List<MembershipUser>>>()
        viewModel.launch {
            LoadMyMembershipsUsersJob(liveData, viewModel)()
        }
        liveData
    }

    private val tiersLiveData by lazy {
        viewModel.launch {
            GetMyMembershipsStatsCoroutine(viewModel)()
        }
        viewModel.membershipState
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding {
        return BaseFragmentToolbarContentBinding::inflate
    }

    /**
     * Hides the bottom bar while this screen is shown.
     */
    override fun getUiConfig() = ScreenConfig(isShowBottomBar = false)

    override fun bindViews() {
        // The own profile loads, then its memberships again (membership.observeProfile).
        observeProfile()
        binding.toolbar.setContent {
            showSimpleToolbar(onBackClick = ::onBackPressed, title = stringResource(R.string.membership))
        }
        binding.content.setContent {
            // remember keeps the same state object across recompositions. onTabSelect writes to
            // it, which recomposes the tab content.
            val selectedTab = remember { tiers }
            val onTabSelect = remember<(MembershipTab) -> Unit> {
                { tiers.value = it }
            }
            // These first reads trigger the lazy loads above.
            val membershipStats = tiersLiveData.observeAsState()
            val members = tiersFlow.observeAsState()
            val users = stateLiveData.observeAsState()

            MembershipScreenContent(
                selectedTab = selectedTab,
                onTabSelect = onTabSelect,
                members,
                createNewMembership = remember {
                    {
                        // Null opens the edit screen for a new membership. The edit callback below
                        // passes the chosen membership instead.
                        navigateTo(Screen.ScreenUtils.replaceScreen(EditedMembershipScreen(null)))
                    }
                },
                onEditMembership = remember {
                    {
                        navigateTo(Screen.ScreenUtils.replaceScreen(EditedMembershipScreen(it)))
                    }
                },
                membershipStats,
                users,
                onUserClick = { link ->
                    openUser(link, this, true)
                }
            )
        }
    }
}
