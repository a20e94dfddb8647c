/** The feed list's headers: the tab row, the top content period row and the following tab's filter chips. */
package app.feed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.FeedTab
import app.membership.FilterChipButton
import app.membership.MembershipUser
import app.model2.NullableIntSource
import app.result.NetworkResult
import app.tabs.SelectableTabRow
import app.topcontent.TopContentPeriod
import app.ui.present.PresentTypeSelector
import app.ui.scroll.ScrollableRow
import app.ui.singletons.StateDisplay
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel

/** The feed's tabs; a tap pauses the playing video, then selects the tab. */
@Composable
fun StickyHeaderContent(
    tabs: State<List<FeedTab>>,
    selectedTab: State<FeedTab>,
    viewModel: VideoPlayerViewModel,
    onTabSelected: (FeedTab) -> Unit,
) {
    val onTabClick = remember(onTabSelected) { TabClickHandler(viewModel, onTabSelected) }
    SelectableTabRow(selectedTab = selectedTab, onTabSelected = onTabClick, tabs = tabs.value)
}

/** The top content tab's periods; a tap pauses the playing video, then picks the period. */
@Composable
fun PostTypeFilterContent(
    selectedPeriod: State<TopContentPeriod>,
    viewModel: VideoPlayerViewModel,
    onFilterChanged: (TopContentPeriod) -> Unit,
) {
    PresentTypeSelector(
        selectedType = selectedPeriod,
        onClickAction = { period ->
            viewModel.pausePlayback()
            onFilterChanged(period)
        },
        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp)
    )
}

/** The following tab's filter: all followed users' posts, all memberships' posts, or one membership's. */
@Composable
fun FollowingFilterContent(
    filterState: MutableState<NullableIntSource>,
    memberships: State<NetworkResult<List<MembershipUser>>>,
) {
    ScrollableRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
    ) {
        RequestTypeChip(
            title = R.string.All,
            selected = remember { derivedStateOf(FilterMatchesFirstAction(filterState)) },
            onClick = remember { SelectFirstFilterAction(filterState) }
        )
        RequestTypeChip(
            title = R.string.memberships,
            selected = remember { derivedStateOf(FilterMatchesSecond(filterState)) },
            onClick = remember { SelectSecondFilterAction(filterState) }
        )
        memberships.StateDisplay { users ->
            for (user in users) {
                FilterChipButton(
                    text = user.displayName,
                    selected = remember(user) { derivedStateOf(FilterMatchesValue(filterState, user)) },
                    onClick = remember(user) { SetFilterValueAction(filterState, user) }
                )
            }
        }
    }
}
