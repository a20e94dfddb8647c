/** The fragment helpers in the fragment-first forms the code screen (app.auth.screen) and the phone screen call them. */
package app.feed2

import analytics.AnalyticsEvent
import androidx.lifecycle.LiveData
import app.navigation2.NavigationType
import app.result.NetworkResult
import basefragment.BaseFragment
import com.github.terrakok.cicerone.Screen

/** Sends [event] to the activity's analytics, as the code screen logs its resend and back taps. */
fun logEvent(fragment: BaseFragment<*>, event: AnalyticsEvent) = fragment.postActionsToActivity(event)

/** navigateTo in its compiled default-arguments form: [defaults] is the mask of the parameters left out (none are). */
@Suppress("UNUSED_PARAMETER")
fun navigateTo(fragment: BaseFragment<*>, screen: Screen, type: NavigationType?, defaults: Int) = navigateTo(fragment, screen, type)

/** observeLiveData with [doOnHttpException] for a failure; [defaults] is the compiled mask of the parameters left out (showLoading, noConnection), which keep their defaults. */
@Suppress("UNUSED_PARAMETER")
fun <T> observeResult(
    fragment: BaseFragment<*>,
    liveData: LiveData<NetworkResult<T>>,
    withoutError: Boolean,
    doOnHttpException: ((NetworkResult.Failure<*>) -> Unit)?,
    successAction: (NetworkResult.Success<T>) -> Unit,
    defaults: Int = 0,
) = fragment.observeLiveData(liveData, withoutError, source = doOnHttpException, successAction = successAction)

/** navigate with the fragment first, as the phone screen opens the country picker and the code screen. */
fun navigate(fragment: BaseFragment<*>, screen: Screen) = fragment.navigate(screen)
