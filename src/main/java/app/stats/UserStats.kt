package app.stats

import app.leaderboard.StatisticState

/** A leaderboard user's statistic (app.leaderboard.StatisticState), under the name the podium takes it. */
typealias UserStats = StatisticState
