package app.profile3

import analytics.AnalyticsEvent.ClickEvent
import app.feed2.postActionsToActivity
import app.result.NetworkResult

/**
 * Posts a filter click event when a failed result arrives.
 */
internal class UpdateFilterAction(private val fragment: ProfileFragment) : (NetworkResult.Failure<*>) -> Unit {
    /**
     * The failure's contents are ignored; every failure posts FilterClick with false.
     */
    override fun invoke(it: NetworkResult.Failure<*>) {
        fragment.postActionsToActivity(
            ClickEvent.FilterClick(false)
        )
    }
}
