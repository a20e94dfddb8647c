package app.discover.leaderboard

import app.leaderboard.StatisticProvider
import app.leaderboard.StatisticState

/** Hands out each listed user's statistic (app.leaderboard.StatisticProvider: LeaderboardStatisticsStore). */
typealias UserStatsController = StatisticProvider

typealias UserStatsState = StatisticState

fun UserStatsController.statsFor(userId: Int): StatisticState = statisticFor(userId)
