/*
 * Supplies one lazy-list item that renders a profile through ProfileContent, handing it query
 * text, loading and tip state, network results, three layout-position holders and a long set of
 * callbacks. The constructor only collects these inputs. On each composition, invoke first writes
 * the request's avatar into the shared query text. It then remembers the states and callbacks,
 * wraps some callbacks in small action objects bound to the request, and turns the position
 * holders into onGloballyPositioned modifiers. Everything goes to ProfileContent by position,
 * followed by a spacer.
 */
package app.content2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import api.model.UserProfile
import analytics.AnalyticsEvent
import app.banners.BannerListResponse
import app.banners.BannersResponse
import app.category.Category
import app.chat.type.ChatType
import app.communication.CommunicationResponseV3
import app.event.Event
import app.follow.CardFollowButtonsController
import app.compose.observeAsMutableState
import app.model.BalanceResponse
import app.onboarding.OnBoardingStateResponse
import app.profile.FollowTab as ProfileSection
import app.user.UserResponse as Request
import app.result.NetworkResult
import app.share.SocialNetwork
import app.share.SocialNetworkType
import tasks.Task
import tips.Tip

class ContentItem(
    private val queryText: MutableState<String>,
    private val request: Request,
    private val items: LiveData<NetworkResult<List<CommunicationResponseV3>>>,
    private val listState: MutableState<LayoutCoordinates?>,
    private val gridState: MutableState<LayoutCoordinates?>,
    private val isLoading: State<Boolean>,
    private val uiState: State<Tip?>,
    private val enabled: Boolean,
    private val onUiStateChange: (Tip?) -> Unit,
    private val resultState: State<NetworkResult<OnBoardingStateResponse>>,
    private val dispatcher: CardFollowButtonsController,
    private val onFilterChange: (Request) -> Unit,
    private val onItemSelect: (ChatType) -> Unit,
    private val selectedItem: State<ChatType>,
    private val onRefresh: () -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val onTagClick: (ProfileSection) -> Unit,
    private val onRetry: () -> Unit,
    private val onCategorySelect: (Category) -> Unit,
    private val onEvent: (Event) -> Unit,
    private val onClearQuery: () -> Unit,
    private val onSelectAll: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onItemAction: (Request, CommunicationResponseV3) -> Unit,
    private val onNameChange: (String) -> Unit,
    private val onTabSelect: (AnalyticsEvent) -> Unit,
    private val onCreate: () -> Unit,
    private val onOptionSelect: (SocialNetworkType?) -> Unit,
    private val onPairSelect: (Pair<SocialNetworkType, SocialNetwork?>?) -> Unit,
    private val onRequestSelect: (Request) -> Unit,
    private val pagerState: MutableState<LayoutCoordinates?>,
    private val onRequestEdit: (Request) -> Unit,
    private val draftState: State<NetworkResult<BalanceResponse>>,
    private val onSubmit: () -> Unit,
    private val onCommentSelect: (UserProfile) -> Unit,
    private val historyState: State<NetworkResult<BannerListResponse>>,
    private val suggestionsState: State<NetworkResult<List<BannersResponse>>>,
    private val onSuggestionSelect: (Task) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    // Runs on every composition of the item, and p1, the item scope, is not used. Remembered
    // values come back as the same instances on recomposition, so ProfileContent receives the same
    // objects each time.
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // This runs before anything is remembered and again on every recomposition. It resets the
        // shared text to the request's avatar, or to an empty string when avatar is null, and
        // replaces any other value put into queryText between compositions.
        queryText.value = request.avatar ?: ""
        // The unkeyed remember blocks below keep the values from the first composition. Later
        // constructor values are ignored until this item leaves composition and re-enters; the
        // profile is keyed, so a reloaded one (a follow's new counts) shows.
        val showCreatorTip = remember {
            // The action gets the isLoading and uiState holders rather than their current values,
            // plus enabled, the request and the tip callback. It is ProfileContent's last
            // argument.
            ShowCreatorTipAction(isLoading, uiState, enabled, request, onUiStateChange)
        }
        val rememberedResultState = remember { resultState }
        // Keys are compared with equals. A new request object equal to the old one keeps the first
        // instance, and an unequal one replaces it on that composition.
        val rememberedRequest = remember(request) { request }
        val rememberedDispatcher = remember { dispatcher }
        // Not wrapped in remember, so observeAsMutableState is called with the LiveData on every
        // composition.
        val observedItems = items.observeAsMutableState()
        val rememberedQueryText = remember { queryText }
        val rememberedEnabled = remember { enabled }
        val rememberedOnFilterChange = remember { onFilterChange }
        val rememberedOnItemSelect = remember { onItemSelect }
        val rememberedSelectedItem = remember { selectedItem }
        val forwardAction = remember {
            ForwardUnitAction(onRefresh)
        }
        val linkClick = remember {
            // Unlike rememberedRequest, this action is unkeyed, as are itemClick, callbackAction
            // and showCreatorTip. After the request changes, they still hold the first request
            // while ProfileContent receives the new one.
            LinkClickAction(request, onQueryChange)
        }
        val rememberedOnTagClick = remember { onTagClick }
        val rememberedOnRetry = remember { onRetry }
        val rememberedOnCategorySelect = remember { onCategorySelect }
        val rememberedOnEvent = remember { onEvent }
        val rememberedOnClearQuery = remember { onClearQuery }
        val rememberedOnSelectAll = remember { onSelectAll }
        val rememberedOnDismiss = remember { onDismiss }
        val rememberedOnItemAction = remember { onItemAction }
        val rememberedOnNameChange = remember { onNameChange }
        val rememberedOnTabSelect = remember { onTabSelect }
        val rememberedOnCreate = remember { onCreate }
        val rememberedOnOptionSelect = remember { onOptionSelect }
        val rememberedOnPairSelect = remember { onPairSelect }
        val itemClick = remember { ProfileItemClickAction(request, onRequestSelect) }
        // Keyed on the holder itself. Passing a different MutableState as listState builds a new
        // callback, while the same holder with a new value keeps the old one.
        val loggingCallback = remember(listState) { PositionLoggingCallback(listState) }
        // onGloballyPositioned hands the callback the node's LayoutCoordinates after layout, each
        // time its global position may have changed.
        val postingModifier = Modifier.onGloballyPositioned(loggingCallback)
        // Unkeyed, unlike the list and grid callbacks, so this modifier and the pagerState holder
        // it captured stay fixed from the first composition.
        val selfPostModifier = remember {
            Modifier.onGloballyPositioned(PositionTrackingCallback(pagerState))
        }
        // Same keying as loggingCallback, applied to the gridState holder.
        val captureCallback = remember(gridState) { PositionCaptureCallback(gridState) }
        val simpleRequestModifier = Modifier.onGloballyPositioned(captureCallback)
        val callbackAction = remember { ProfileItemCallbackAction(request, onRequestEdit) }
        val rememberedDraftState = remember { draftState }
        val rememberedOnSubmit = remember { onSubmit }
        val rememberedOnCommentSelect = remember { onCommentSelect }
        val rememberedHistoryState = remember { historyState }
        val rememberedSuggestionsState = remember { suggestionsState }
        val rememberedOnSuggestionSelect = remember { onSuggestionSelect }
        // Argument order is positional and must match ProfileContent's parameters. The plain
        // Modifier fills one slot (the tiers') that this item never supplies.
        ProfileContent(
            rememberedRequest,
            rememberedEnabled,
            rememberedQueryText,
            rememberedOnItemSelect,
            rememberedSelectedItem,
            rememberedOnClearQuery,
            rememberedOnSelectAll,
            rememberedOnFilterChange,
            linkClick,
            rememberedOnTagClick,
            rememberedOnRetry,
            rememberedOnCategorySelect,
            rememberedOnEvent,
            forwardAction,
            rememberedOnDismiss,
            rememberedOnItemAction,
            rememberedOnCreate,
            rememberedOnOptionSelect,
            rememberedOnPairSelect,
            itemClick,
            selfPostModifier,
            postingModifier,
            rememberedOnNameChange,
            rememberedOnTabSelect,
            callbackAction,
            observedItems,
            rememberedDispatcher,
            rememberedDraftState,
            simpleRequestModifier,
            rememberedOnSubmit,
            rememberedOnCommentSelect,
            Modifier,
            rememberedHistoryState,
            rememberedSuggestionsState,
            rememberedResultState,
            rememberedOnSuggestionSelect,
            showCreatorTip,
        )
        // Adds 20dp of height after ProfileContent within the same item content.
        Spacer(Modifier.height(20.dp))
    }
}
