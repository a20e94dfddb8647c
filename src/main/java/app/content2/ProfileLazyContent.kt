/*
 * Builds the rows of a profile screen's lazy list: ProfileLazyContent is itself a function of
 * LazyListScope, so a LazyColumn can take it as its content and receive rows in call order. For a
 * trashed profile it adds one fixed item. Otherwise it adds a header item, a sticky tab header, an
 * optional filter row picked by the selected tab's ordinal, then either the paged card list or an
 * empty state, and finally showLoad's rows. The selected tab's MutableState is shared with the
 * sticky header and the card list, and its value decides which rows appear and which tab the empty
 * state reports.
 */
package app.content2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import analytics.AnalyticsEvent
import api.model.UserProfile as Banner
import app.banners.BannersResponse
import app.cards.CardAction
import app.banners.BannerListResponse as CategoriesResponse
import app.category.Category
import app.chat.type.ChatType
import app.communication.CommunicationResponseV3
import app.event.Event
import app.connections4.EmptyStateView as EmptyState
import likes.LikeStateSource as Countable
import app.design.ColorPalette
import app.cards.ScreenVisibility as FeedSource
import membership5.CardData
import app.model2.NullableIntSource as CategoryFilter
import app.chat.type.ChatType as TypeFilter
import app.profile.FollowTab as MediaItem
import app.model.BalanceResponse
import analytics.AnalyticsEvent as Destination
import app.onboarding.OnBoardingStateResponse
import app.ui.ralberia.CardRalbeRiaProvider as MediaControls
import app.follow.CardFollowButtonsController as PlayerEvents
import app.profile3.FeedUnitType as ProfileWallType
import app.membership.MembershipsFilterScreen as CategoryFilterRow
import app.repository.RequestCardStatsUseCase
import requestcard.RequestCardResponse
import requestcard.RequestCardStatsState
import app.result.NetworkResult
import app.feed.ui.RequestTypeSelection as ScreenState
import app.share.SocialNetwork
import app.share.SocialNetworkType
import tips.Tip
import app.paytag.showLoad
import app.paytag.requestCardsList
import app.user.UserResponse
import app.viewmodel.coroutines.PaginationData
import tasks.Task as ScreenVisibility
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import exoplayer.AppExoPlayerData

/**
 * Keeps no state of its own: each constructor value is either forwarded to a child item or read
 * while rows are built.
 */
class ProfileLazyContent(
    val profile: UserResponse,
    val selectedTab: MutableState<ProfileWallType>,
    val profileFlow: PaginationData<RequestCardResponse>,
    val session: AppExoPlayerData,
    val preferences: RequestCardStatsUseCase,
    val dataSource: Countable,
    val videoPlayerModel: VideoPlayerViewModel,
    val playerEvents: PlayerEvents,
    val mediaController: MediaControls,
    val onOpenPlayer: (CardData, RequestCardStatsState, CardAction) -> Unit,
    val itemCount: State<Int>,
    val isLoading: State<Boolean>,
    val searchQuery: MutableState<String>,
    val postsData: LiveData<NetworkResult<List<CommunicationResponseV3>>>,
    val scrollState: MutableState<LayoutCoordinates?>,
    val lazyListState: MutableState<LayoutCoordinates?>,
    val refreshing: State<Boolean>,
    val menuState: State<Tip?>,
    val isOwnProfile: Boolean,
    val onMenuAction: (Tip?) -> Unit,
    val pagedState: State<NetworkResult<OnBoardingStateResponse>>,
    val onProfileAction: (UserResponse) -> Unit,
    val onTypeFilterChange: (TypeFilter) -> Unit,
    val typeFilter: State<TypeFilter>,
    val onBack: () -> Unit,
    val onQueryChange: (String) -> Unit,
    val onMediaSelect: (MediaItem) -> Unit,
    val onSwipeRefresh: () -> Unit,
    val onAnalyticsEvent: (Category) -> Unit,
    val onChatTypeSelect: (Event) -> Unit,
    val onShare: () -> Unit,
    val onReport: () -> Unit,
    val onBlock: () -> Unit,
    val onHeaderClick: (UserResponse, CommunicationResponseV3) -> Unit,
    val onFollowChange: (String) -> Unit,
    val onOpenDestination: (Destination) -> Unit,
    val onRetry: () -> Unit,
    val onSocialNetworkClick: (SocialNetworkType?) -> Unit,
    val onReaction: (Pair<SocialNetworkType, SocialNetwork?>?) -> Unit,
    val onAvatarClick: (UserResponse) -> Unit,
    val contentPosition: MutableState<LayoutCoordinates?>,
    val onEdit: (UserResponse) -> Unit,
    val balanceState: State<NetworkResult<BalanceResponse>>,
    val onRefresh: () -> Unit,
    val onBannerClick: (Banner) -> Unit,
    val categoriesInfo: State<NetworkResult<CategoriesResponse>>,
    val categories: State<NetworkResult<List<BannersResponse>>>,
    val onVisibilityChange: (ScreenVisibility) -> Unit,
    val tabs: State<List<ProfileWallType>>,
    val selectedTabIndex: Int,
    val screenState: MutableState<ScreenState>,
    val onDismiss: () -> Unit,
    val selectedCategory: State<CategoryFilter>,
    val onCategorySelected: (CategoryFilter) -> Unit,
    val onEmptyStateClick: (ProfileWallType) -> Unit
) : (LazyListScope) -> Unit {

  // Rows appear on screen in the order of the calls below, so moving a call moves its row.
  override fun invoke(content: LazyListScope) {
    // A trashed profile gets only the single item from LoginStyles.cardLambda, with no header,
    // tabs, cards or showLoad rows.
    if (profile.isTrashed()) {
      content.item(content = LoginStyles.cardLambda)
    } else {
      // ContentItem returns a function of the item scope, which is invoked at once with this
      // item's scope to draw the profile header.
      content.item {
        ContentItem(
            searchQuery,
            profile,
            postsData,
            scrollState,
            lazyListState,
            refreshing,
            menuState,
            isOwnProfile,
            onMenuAction,
            pagedState,
            playerEvents,
            onProfileAction,
            onTypeFilterChange,
            typeFilter,
            onBack,
            onQueryChange,
            onMediaSelect,
            onSwipeRefresh,
            onAnalyticsEvent,
            onChatTypeSelect,
            onShare,
            onReport,
            onBlock,
            onHeaderClick,
            onFollowChange,
            onOpenDestination,
            onRetry,
            onSocialNetworkClick,
            onReaction,
            onAvatarClick,
            contentPosition,
            onEdit,
            balanceState,
            onRefresh,
            onBannerClick,
            categoriesInfo,
            categories,
            onVisibilityChange,
        )(this)
      }
      // Sticky, so the tabs stay pinned at the top while the cards below scroll; it receives
      // selectedTab, the same state read below.
      content.stickyHeader {
        StickyTabHeader(tabs, selectedTab, onOpenDestination, profile, selectedTabIndex)(this)
      }
      // tab is the same MutableState, not a copy of its value, so later reads of tab.value see the
      // current selection.
      val tab = selectedTab
      // The first tab shows the category filter, the fourth one the type selector
      when (tab.value.ordinal) {
        // Ordinals other than 0 and 3 add no row here; because the match is by ordinal, reordering
        // ProfileWallType's entries would move these rows to other tabs.
        0 ->
            content.item {
              CategoryFilterRow(
                  selectedCategory,
                  onCategorySelected,
                  isOwnProfile,
                  categories,
                  Modifier.padding(top = 12.dp),
              )
            }
        // As with ContentItem, TypeSelectorItem returns a function that is run in this item's
        // scope.
        3 -> content.item { TypeSelectorItem(isOwnProfile, screenState, onDismiss, 0)(this) }
      }
      // items are the paged cards; count is the total reported by profileFlow, and its value may
      // still be null.
      val items = profileFlow.items
      val count = profileFlow.totalCount
      // Passes the tab, the number of items already loaded and the total count to j0; this call
      // does not change which rows are built.
      androidx.activity.p_2.j0("items tab:${tab.value} , ${items.itemCount} , ${count.value}")
      val value = count.value
      // Three cases: a null count passes this test but fails the > 0 check, so neither cards nor
      // the empty state appear; a count of 5 shows the card list; only an exact 0 reaches the
      // empty state.
      if (value == null || value != 0) {
        if ((count.value ?: 0) > 0) {
          // Adds the card rows for the profile wall, sharing selectedTab, itemCount and isLoading
          // with each card.
          requestCardsList(
              content,
              FeedSource.ProfileWall,
              items,
              session,
              preferences,
              dataSource,
              videoPlayerModel,
              playerEvents,
              mediaController,
              onOpenPlayer,
              selectedTab,
              itemCount,
              isLoading,
          )
        }
      } else {
        // Shown only when the total is exactly zero; its texts depend on whether this is the
        // viewer's own profile and whether the tab at ordinal 2 is selected.
        content.item {
          // The third tab holds the profile's own posts
          val isSelfPosts = tab.value.ordinal == 2
          // Four possible titles: own or other profile, crossed with the posts tab or any other
          // tab.
          val title =
              stringResource(
                  when (isOwnProfile) {
                    true ->
                        if (isSelfPosts) R.string.self_post_empty_state_txt
                        else R.string.you_have_no_responses_yet
                    false ->
                        if (isSelfPosts) R.string.self_post_empty_state_txt_other_profile
                        else R.string.user_dont_have_public_responses
                  }
              )
          // Other profiles get a description and no button text; the own profile gets button text
          // and no description.
          val description =
              when (isOwnProfile) {
                true -> null
                false ->
                    stringResource(
                        if (isSelfPosts) R.string.send_the_self_post_desc
                        else R.string.send_the_first_request
                    )
              }
          // Example: own profile on ordinal 2 gets the self-post button text, own profile on
          // ordinal 0 gets the find-someone text, and any other profile gets null, which is passed
          // on as an empty string.
          val buttonText =
              when (isOwnProfile) {
                true ->
                    if (isSelfPosts) stringResource(R.string.self_post_empty_state_btn_text)
                    else stringResource(R.string.lets_find_someone)
                false -> null
              }
          // The click lambda is remembered once but reads tab.value only when clicked, so it
          // reports the tab selected at click time rather than the tab at first composition.
          EmptyState(
              title,
              ColorPalette.secondaryText,
              16f,
              description,
              buttonText ?: "",
              Modifier.padding(vertical = 28.dp).fillMaxWidth(),
              isOwnProfile,
              16f,
              remember { { onEmptyStateClick(tab.value) } },
          )
        }
      }
      // Added last in every non-trashed case, even when count is null or zero, so showLoad's rows
      // always follow the cards or the empty state.
      showLoad(content, items)
    }
  }
}
