package app.leaderboard

/** Hands out the leaderboard statistic state of a user. */
interface StatisticProvider {
    fun statisticFor(userId: Int): StatisticState
}
