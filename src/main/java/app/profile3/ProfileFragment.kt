/*
 * Shows a profile, either the viewer's own or another user's as accountType decides, in two
 * Compose views: a header on top and the stats, tabs and wall below. Own profiles share state held
 * by activity-scoped view models, while other profiles keep local state. Lazy properties start
 * their loads the first time something reads them. For the owner, onViewCreated installs a refresh
 * callback that onDestroy removes only if it is still this fragment's; for another user, onDestroy
 * drops that user's cached pages.
 */
package app.profile3

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import analytics.AnalyticsEvent
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.model2.NullableIntSource
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.fragment.ScreenConfig
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import app.ui.filepicker.FilePickerController
import app.ui.filepicker.FilePickerEvent
import app.viewmodel.coroutines.GetMyMembershipsStatsCoroutine
import app.viewmodel.coroutines.LoadMyMembershipsJob
import app.viewmodel.coroutines.SaveAvatarJob
import attachment.AttachmentResponse
import bottomsheet.ComposeBottomSheet
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import java.io.File
import launcher.launchOnMain

class ProfileFragment : BaseBindingFragment<BaseFragmentToolbarContentBinding>() {

    /**
     * Set once responsesFlow is first built for another user; until then getUserResponses is
     * treated as the first load.
     */
    var isFirstLoad = false

    val profileViewModel by activityViewModels<ProfileViewModel>()
    val balanceViewModel by activityViewModels<BalanceViewModel>()
    val ralteNixViewModel by activityViewModels<RalteNixViewModel>()
    val bottomNavigationViewModel by activityViewModels<BottomNavigationViewModel>()
    val videoPlayerViewModel by activityViewModels<VideoPlayerViewModel>()
    val configViewModel by activityViewModels<ConfigViewModel>()
    val membershipViewModel by activityViewModels<MembershipViewModel>()

    /**
     * Reads the serialized OwnershipType under IsYourAccountTag, with the typed getSerializable on
     * Android 13 and newer; missing arguments or a value of another type give YOUR.
     */
    val accountType: OwnershipType by lazy {
        arguments?.let {
            val tag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                    "IsYourAccountTag",
                    OwnershipType::class.java
                ) else it.getSerializable("IsYourAccountTag")
            tag as? OwnershipType
        } ?: OwnershipType.YOUR
    }

    val userId: Int by lazy {
        // Throws only when there are no arguments at all; if the arguments lack the key,
        // Bundle.getInt gives 0.
        arguments?.getInt("UserIdTag") ?: throw Exception("no profile")
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding =
        BaseFragmentToolbarContentBinding::inflate

    var pendingJob: ComposeBottomSheet? = null

    /**
     * Holds the exact callback this fragment put into profileViewModel.refreshAction, so onDestroy
     * can tell whether a later fragment has replaced it.
     */
    private var ownRefreshAction: Any? = null

    val configState by lazy {
        when (accountType.isOwner) {
            true -> configViewModel.remoteConfigsUseCase.ownProfileConfig
            false -> configViewModel.remoteConfigsUseCase.otherProfileConfig
        }
    }

    /**
     * The owner shares the view model's feed type selection, so it outlives this fragment; other
     * profiles start at All each time.
     */
    val periodState by lazy {
        when (accountType.isOwner) {
            true -> profileViewModel.selectedFeedUnitType
            false -> mutableStateOf(FeedUnitType.All)
        }
    }

    val selectedItemState = mutableStateOf<NullableIntSource?>(null)

    val searchTextState = mutableStateOf("")

    /** The NFT tab's request type filter (null: all). */
    val toolbarState = mutableStateOf<app.feed.ui.RequestType?>(null)

    val filePicker = FilePickerController(
        this,
        {
            // Only the first picked file is used, and only when it is Ready with a local file;
            // other events and unready uris are ignored.
            when (it) {
                is FilePickerEvent.FilesSelected -> {
                    it.files.firstOrNull()?.let { uri ->
                        if (uri is AttachmentUri.Ready) {
                            val file = uri.file
                            saveAvatar(file)
                        }
                    }
                }

                else -> Unit
            }
        },
        {
            null
        }
    )

    private fun saveAvatar(file: File) {
        // Both results start as Loading before the job is launched on the view model; only the
        // attachment result is observed here.
        val attachmentLiveData =
            MutableLiveData<NetworkResult<AttachmentResponse>>(NetworkResult.Loading(null))
        val resultLiveData = MutableLiveData<NetworkResult<*>>(NetworkResult.Loading<Unit>(null))
        profileViewModel.launchOnMain(SaveAvatarJob(profileViewModel, file, attachmentLiveData, resultLiveData))
        observeLiveData(attachmentLiveData, false, UpdateFilterAction(this), SelectionHandler(this))
    }

    val avatarUrlState by lazy {
        when (accountType.isOwner) {
            true -> profileViewModel.avatarUrl
            false -> mutableStateOf<String?>(null)
        }
    }

    /**
     * Built on first read, so for another user the OpenUserProfileEvent is sent once per fragment
     * instance.
     */
    val responsesFlow by lazy {
        when (accountType) {
            OwnershipType.YOUR -> profileViewModel.getMyResponses()
            OwnershipType.NOT_YOUR -> {
                // On the first build isFirstLoad is still false, so true is passed before the flag
                // is set.
                val flow = profileViewModel.getUserResponses(userId, DiscoverRefreshAction(this), !isFirstLoad)
                isFirstLoad = true
                postActionsToActivity(AnalyticsEvent.ClickEvent.GatewayEvent.OpenUserProfileEvent(userId))
                flow
            }
        }
    }

    /**
     * The first read launches GetMyMembershipsStatsCoroutine and returns membershipState; later
     * reads only return the state.
     */
    val membershipStatus by lazy {
        membershipViewModel.membershipState.also {
            membershipViewModel.launchOnMain(GetMyMembershipsStatsCoroutine(membershipViewModel))
        }
    }

    /**
     * Same pattern for membersState, which is loaded with LoadMyMembershipsJob for userId.
     */
    val membershipOffers by lazy {
        membershipViewModel.membersState.also {
            membershipViewModel.launchOnMain(LoadMyMembershipsJob(membershipViewModel, userId))
        }
    }

    override fun getToolbarState(): ScreenConfig {
        // With no arguments the bottom bar shows; with arguments but no
        // isShowBottomNavigationBarTag, Bundle.getBoolean gives false and the bar is hidden.
        return arguments?.getBoolean("isShowBottomNavigationBarTag")?.let {
            ScreenConfig(isShowBottomBar = it)
        } ?: ScreenConfig(isShowBottomBar = true)
    }

    override fun onDestroy() {
        // The callback is reset only if it is still the one set in onViewCreated (an identity
        // check), so a newer own-profile fragment's callback survives.
        if (accountType.isOwner && profileViewModel.refreshAction === ownRefreshAction) profileViewModel.refreshAction = {}
        if (!accountType.isOwner) {
            // Drop the cached pagination data that belongs to the viewed user
            val containers = profileViewModel.paginationContainers
            // filter copies the matching entries into a new map first, so removing from containers
            // does not change the map being iterated.
            containers.filter { it.key.userId == userId }.forEach { containers.remove(it.key) }
        }
        super.onDestroy()
    }

    override fun onViewCreated() {
        // The starting tab comes from the ownership type; both composables share this state and
        // the derived bottom bar visibility.
        val selectedTab = mutableStateOf(accountType.tab)
        val isBottomBarVisible =
            derivedStateOf(IsBottomBarVisible(this, selectedTab))

        // The header goes in the top view (the layout's wrap-content "toolbar"), the stats, tabs and wall fill the rest.
        binding.toolbarView.setContent {
            ProfileContentComposable(
                isBottomBarVisible = isBottomBarVisible,
                fragment = this
            )()
        }

        binding.contentView.setContent {
            ProfileScreenContent(
                fragment = this,
                selectedIndex = selectedTab,
                isBottomBarVisibleState = isBottomBarVisible
            )
        }

        // Loads the shown user for both kinds of profile; NewUserHandler receives the result.
        observeLiveData(profileViewModel.loadUser(userId), false, null, NewUserHandler(this))

        if (accountType.isOwner) {
            profileViewModel.loadMyProfile()
            // A post's change (hidden, made public, published) and the tab's second tap reload the own wall: its kept pages
            // go (ResetFeedAction) and the wall is composed anew (its old composition dropped, else Compose would skip the
            // same content), so it asks for its first page again; under a screen opened over it (the publish screen) the
            // view is gone, and made anew on the way back.
            profileViewModel.refreshAction = {
                ResetFeedAction(this)()
                view?.let {
                    binding.contentView.disposeComposition()
                    binding.contentView.setContent {
                        ProfileScreenContent(fragment = this, selectedIndex = selectedTab, isBottomBarVisibleState = isBottomBarVisible)
                    }
                }
            }
            // Kept for the identity check in onDestroy.
            ownRefreshAction = profileViewModel.refreshAction
        }
    }

    override fun onDestroyView() {
        // Drops the reference to a pending bottom sheet together with the view.
        pendingJob = null
        // The own wall's lists were collected in this view: one with nothing shown yet (left before its first page) would stay
        // empty in the next view, so the wall loads anew there, as on the tab's second tap.
        if (accountType.isOwner && profileViewModel.paginationContainers.values.any { it.items.itemCount == 0 }) ResetFeedAction(this)()
        super.onDestroyView()
    }
}
