package app.feed2

import analytics.AnalyticsEvent
import androidx.lifecycle.LiveData
import app.result.NetworkResult
import basefragment.BaseFragment

/** postActionsToActivity under the name the publish and decline screens (app/responses) call it. */
fun BaseFragment<*>.trackAnalytics(vararg events: AnalyticsEvent) = postActionsToActivity(*events)

/** observeLiveData in the form the publish and decline screens call it: [error] gets a failure, [success] a success; no error banner unless [showError]. */
internal fun <T> BaseFragment<*>.handleRequest(
    liveData: LiveData<NetworkResult<T>>,
    showError: Boolean = true,
    error: (NetworkResult.Failure<*>) -> Unit,
    success: (NetworkResult.Success<T>) -> Unit
) = observeLiveData(liveData, showLoading = showError, source = error, successAction = success)
