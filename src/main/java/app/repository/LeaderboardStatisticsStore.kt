/*
 * Keeps one StatisticState per user id and fills it from two creator statistic requests, one daily
 * and one absolute. statisticFor hands out the state, creating a loading placeholder on first use.
 * updateUserStatistic marks the state loading, fetches both periods one after the other in the
 * caller's scope, and copies the like counts as creator and as expert into it.
 */
package app.repository

import androidx.activity.p_2
import androidx.compose.runtime.mutableStateOf
import app.leaderboard.StatisticProvider
import app.leaderboard.StatisticState
import app.membership.api.MembershipService
import app.result.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LeaderboardStatisticsStore(
    val api: MembershipService,
) : StatisticProvider {

    private val statisticsById = mutableMapOf<Int, StatisticState>()

    override fun statisticFor(userId: Int): StatisticState {
        return statisticsById.getOrPut(userId) {
            StatisticState( isLoading = mutableStateOf(true))
        }
    }

    fun updateUserStatistic(
        userId: Int,
        coroutineScope: CoroutineScope
    ){

        if (statisticsById.containsKey(userId)){
            statisticsById[userId]?.isLoading?.value = true
        }else{
            statisticsById[userId] = StatisticState(isLoading = mutableStateOf(true))
        }
        coroutineScope.launch {
            val responseDaily = api.getUserStatistic(userId = userId, period = "day", type = "creators")
            val requestAbsolute = api.getUserStatistic(userId = userId, period = "absolute", type = "creators")

            // Both responses must succeed; if either one fails, nothing is written and isLoading
            // stays true.
            if (responseDaily is NetworkResult.Success && requestAbsolute is NetworkResult.Success) {
                val responseDaily = responseDaily.data.data!!
                val requestAbsolute = requestAbsolute.data.data!!
                p_2.j0("updateUserStatistic userId:${userId} responseDaily:${responseDaily} , requestAbsolute:${requestAbsolute}")
                // The entry is looked up again after both requests, so the values land in whatever
                // state is stored for the user at that moment.
                statisticsById[userId]?.let { statistic ->
                    statistic.isLoading.value = false
                    statistic.likesAsCreatorDaily.value = responseDaily.likeCountAsCreator
                    statistic.likesAsCreatorAbsolute.value = requestAbsolute.likeCountAsCreator
                    statistic.likesAsExpertDaily.value = responseDaily.likeCountAsExpert
                    statistic.likesAsExpertAbsolute.value = requestAbsolute.likeCountAsExpert
                }
            }
        }
    }
}
