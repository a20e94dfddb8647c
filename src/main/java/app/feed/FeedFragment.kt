/*
 * Hosts the feed screen by inflating the content binding and, in bindViews, giving a Compose tree
 * the fragment plus two tip-visibility states read from preferences. The small handler classes in
 * this package each hold the fragment and read or write its view models and state, so tab, time
 * range, filter and tips change through them.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import com.quasavik.androidapp.databinding.BaseFragmentContentBinding
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import com.quasavik.androidapp.ui.viewModels.PayTagsViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel
import viewmodelutil.launchInScope
import base.newLiveData
import app.viewmodel.coroutines.SubscribedUsersLoader
import app.model2.NullableIntSource
import app.feed.ui.RequestType
import basefragment.BaseFragment
import app.membership.MembershipUser

/**
 * Feed screen whose content is built with Compose.
 */
class FeedFragment : BaseFragment<BaseFragmentContentBinding>() {
  /**
   * Activity-scoped, so other fragments of the activity share this instance; handlers write its
   * tabState and timeRangeState.
   */
  val feedViewModel: RalteNixViewModel by activityViewModels()
  val profileViewModel: ProfileViewModel by activityViewModels()
  val bottomNavViewModel: BottomNavigationViewModel by activityViewModels()
  /** The bar's view model under the name StatsHandler reads. */
  val activityViewModel get() = bottomNavViewModel
  val videoPlayerViewModel: VideoPlayerViewModel by activityViewModels()
  val payTagsViewModel: PayTagsViewModel by activityViewModels()
  val configViewModel: ConfigViewModel by activityViewModels()
  /**
   * Evaluated on first access and then reused; the config view model is not touched before that.
   */
  val config by lazy { configViewModel.remoteConfigsUseCase.config }
  val membershipViewModel: MembershipViewModel by activityViewModels()
  /**
   * Null means no request filter is selected; FilterStateSetter writes it.
   */
  val selectedFilter = mutableStateOf<RequestType?>(value = null)
  val pageState = mutableStateOf(NullableIntSource.Sentinels.nullSourceA)
  /**
   * The loading job is launched only on first access, and only once, because lazy caches the
   * returned LiveData.
   */
  val membershipCollector by lazy {
    // LiveData filled by a job launched for the membership view model
    val viewModel = membershipViewModel
    val liveData = newLiveData<List<MembershipUser>>()
    launchInScope(viewModel, SubscribedUsersLoader(liveData, viewModel))
    liveData
  }

  override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBinding = BaseFragmentContentBinding::inflate

  override fun bindViews() {
    // Both tips default to visible when no preference is stored; the dismissers write false under
    // the same keys.
    val feedTipVisibility = mutableStateOf(
      value = feedViewModel.stateStore.preferences
        .getBoolean("FEED_CONTENT_TIP_VISIBILITY", true)
    )

    // NFT tip visibility
    val nftTipVisibility = mutableStateOf(
      value = feedViewModel.stateStore.preferences
        .getBoolean("NFT_FEED_TIP_VISIBILITY", true)
    )
    binding.composeView.setContent {
      RalteNixContent(
        fragment = this,
        nftTipVisibility = nftTipVisibility,
        feedTipVisibility = feedTipVisibility,
      )
    }
  }
}
