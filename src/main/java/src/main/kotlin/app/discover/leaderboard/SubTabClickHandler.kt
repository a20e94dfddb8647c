/*
 * Wraps a period-selection callback in a function object that passes each chosen TopContentPeriod
 * straight through.
 */
package app.discover.leaderboard

import app.topcontent.TopContentPeriod

class SubTabClickHandler(
    private val onItemClick: (TopContentPeriod) -> Unit
) : (TopContentPeriod) -> Unit {
    override fun invoke(it: TopContentPeriod) {
        onItemClick(it)
    }
}
