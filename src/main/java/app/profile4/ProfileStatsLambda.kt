package app.profile4

import androidx.compose.runtime.State
import api.model.UserProfile
import app.creators.TopUsersTab
import app.leaderboard.StatisticState
import app.topcontent.TopContentPeriod

/** The ranked rows' statistic: app.leaderboard.StatisticState (hidden while loading, text = its likes). */
typealias ProfileStatsLambda = StatisticState

val StatisticState.hidden: State<Boolean> get() = isLoading

fun StatisticState.text(period: State<TopContentPeriod>, tab: State<TopUsersTab>): String = likesText(period, tab)

/** The likes counted for the selected tab (as creator or as expert) and period; empty until loaded. */
fun StatisticState.likesText(period: State<TopContentPeriod>, tab: State<TopUsersTab>): String {
    val daily = period.value == TopContentPeriod.DAILY
    val likes = when (tab.value) {
        TopUsersTab.Creators -> if (daily) likesAsCreatorDaily else likesAsCreatorAbsolute
        TopUsersTab.Requesters -> if (daily) likesAsExpertDaily else likesAsExpertAbsolute
    }
    return likes.value?.toString() ?: ""
}

/** A row's avatar: the profile's avatar address. */
val UserProfile.avatarUrl: String? get() = avatar
