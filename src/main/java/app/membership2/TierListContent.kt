/*
 * Builds lazy-list item content that shows StatsScreen for a banner-list network result, with
 * membershipStatsText as the text generator. The State is passed on unread, so StatsScreen decides
 * when to read it. The chained padding totals 16 dp on each side.
 */
package app.membership2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.membership.StatsScreen
import app.membership.membershipStatsText
import app.result.NetworkResult
import app.banners.BannerListResponse

fun tierListContent(
    itemsState: State<NetworkResult<BannerListResponse>>
): @Composable LazyItemScope.() -> Unit = {
    StatsScreen(
        statsState = itemsState,
        generateText = ::membershipStatsText,
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    )
}
