/*
 * Shows the wallet screen as two compose views: a toolbar with retry and close actions, and
 * content that combines a paged balance history, gamification levels and the profile fetch result
 * into WalletContent. All three view models are activity-scoped, so other screens in the same
 * activity share their state. The pager and the profile LiveData are remembered, so recomposition
 * reuses them. The selected tab is held in a fragment field and starts on Levels.
 */
package app.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import com.quasavik.androidapp.ui.viewModels.GamificationViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.BalancePagingSource
import bottomsheet.BottomSheetType
import app.bottomsheet.BottomSheetFragment as InfoBottomSheet
import app.destinations.Destinations
import app.navigation.ScreenFactory
import app.ui.loading.observeResultAsState
import app.navigation2.NavigationType
import app.result.NetworkResult
import app.wallet.WalletToolbarContent
import app.fragment.ScreenConfig
import app.feed2.navigateTo
import app.feed2.openLink as openWebsite
import app.feed2.showBottomSheetSafely
import app.viewmodel.coroutines.PagingListState
import viewmodelutil.launchCoroutine

class WalletFragment : BaseViewBindingFragment<BaseFragmentToolbarContentBinding>() {

    private val balanceViewModel by activityViewModels<BalanceViewModel>()
    private val profileViewModel by activityViewModels<ProfileViewModel>()
    private val gamificationViewModel by activityViewModels<GamificationViewModel>()
    /**
     * Because this state lives in the fragment rather than in a remember block, the chosen tab
     * persists when the content recomposes.
     */
    private val selectedTab = mutableStateOf(GamificationTab.Levels)

    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding
        get() = BaseFragmentToolbarContentBinding::inflate

    /**
     * The bottom navigation bar is hidden while this screen is open.
     */
    override fun getScreenConfig(): ScreenConfig = ScreenConfig(showBottomNavigationBar = false)

    override fun setupContent() {
        binding.toolbarComposeView.setContent {
            WalletToolbarContent(
                onRetry = { retry() },
                title = getString(R.string.tego_wallet_toolbar_title),
                onClose = {
                    navigateTo(ScreenFactory.create(Destinations.Main), NavigationType.Replace)
                }
            )
        }
        binding.contentComposeView.setContent {
            val balance = balanceViewModel
            // remember keeps a single Pager per composition. cachedIn ties the loaded pages to the
            // balance view model's scope, so cached pages outlive this composable.
            val myWalletItems = remember {
                // The first load and every later page each request 20 items.
                Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)) {
                    BalancePagingSource(balance)
                }.flow.cachedIn(balance.viewModelScope)
            }.collectAsLazyPagingItems()
            // Starts with no item selected.
            val selectedItem = remember { mutableStateOf<Any?>(null) }
            val walletState = PagingListState(myWalletItems, selectedItem, rememberLazyListState(), null)
            val gamification = gamificationViewModel
            gamification.launchCoroutine { gamification.fetchLevels() }
            val levels = gamification.balanceLive.observeAsState()
            val profile = profileViewModel
            // The LiveData starts in Loading with null data, so the content shows a loading state
            // until fetchProfile writes a result.
            val profileResult = remember { MutableLiveData<NetworkResult<Any>>(NetworkResult.Loading(null)) }
            // The key is the remembered LiveData, which never changes, so the profile fetch is
            // launched once when the effect enters composition, not on every recomposition.
            LaunchedEffect(profileResult) {
                profile.launchCoroutine { profile.fetchProfile(profileResult) }
            }
            // Arguments are positional: the profile result state, the tab state, the paged wallet
            // list state, the website action, and the observed levels.
            WalletContent(
                observeResultAsState(profileResult),
                selectedTab,
                walletState,
                {
                    // Offers to open the website from a bottom sheet
                    showBottomSheetSafely(InfoBottomSheet(BottomSheetType.OpenWebsiteAction {
                        openWebsite("http://app.example/", false)
                    }, null))
                },
                levels
            )
        }
    }
}
