/*
 * Shows the post list for the feed tab that is currently chosen. It reads the FeedTab state and
 * picks the matching one of four network result states. That state goes to StateDisplay, with
 * RalteNixPreview.previewContent as loading content and an EventPager builder for the loaded list.
 * Tapping an entry calls onPostClick with that entry.
 */
package app.feed.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.FeedTab
import app.ui.singletons.StateDisplay
import app.banner3.BannerEntry
import app.banner3.EventPager
import app.result.NetworkResult

@Composable
fun PostListSection(
    requestState: State<FeedTab>,
    recentItems: State<NetworkResult<List<BannerEntry>>>,
    popularItems: State<NetworkResult<List<BannerEntry>>>,
    followedItems: State<NetworkResult<List<BannerEntry>>>,
    allItems: State<NetworkResult<List<BannerEntry>>>,
    onPostClick: (BannerEntry) -> Unit
) {
    // Reading requestState.value here makes the section recompose when the tab changes. The when
    // has no else branch, so each FeedTab value must map to a state. For example, ForYou shows
    // recentItems and Nft shows allItems.
    val items = when (requestState.value) {
        FeedTab.ForYou -> recentItems
        FeedTab.TopContent -> popularItems
        FeedTab.Following -> followedItems
        FeedTab.Nft -> allItems
    }

    StateDisplay(
        state = items,
        loading = RalteNixPreview.previewContent,
    ) { list ->
        EventPager(
            events = list,
            onEvent = { onPostClick(it) },
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
        )
    }
}
