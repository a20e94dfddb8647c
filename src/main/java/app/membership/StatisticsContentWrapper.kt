/*
 * Passes the statistics load state to SingleState, whose content lambda receives the loaded
 * BannerListResponse and renders StatisticItemContent with it. onGetStatisticsClick becomes the
 * tiers-screen callback.
 */
package app.membership

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.banners.BannerListResponse
import app.result.NetworkResult

@Composable
fun StatisticsContentWrapper(
    statisticsState: State<NetworkResult<BannerListResponse>>,
    onGetStatisticsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    SingleState(
        state = statisticsState,
        modifier = modifier,
        onContent = { statistic ->
            StatisticItemContent(
                statisticsState = statisticsState,
                statistic = statistic,
                onOpenTiersScreenClick = onGetStatisticsClick
            )
        }
    )
}
