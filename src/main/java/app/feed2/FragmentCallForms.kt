package app.feed2

import analytics.AnalyticsEvent
import androidx.lifecycle.LiveData
import app.result.NetworkResult
import app.flow.navigate
import app.navigation2.NavigationType
import basefragment.BaseFragment
import com.github.terrakok.cicerone.Screen

/** postActionsToActivity and navigateTo in the form the bottom bar's lambdas call them: the fragment first, a null type for the default. */
fun postActionsToActivity(fragment: BaseFragment<*>, vararg events: AnalyticsEvent) = fragment.postActionsToActivity(*events)

fun navigateTo(fragment: BaseFragment<*>, screen: Screen, type: NavigationType?) =
    fragment.navigateTo(screen, type ?: NavigationType.NavigateTo)

/** observeLiveData in the fragment-first form the sign-up sheet's social button calls it: [receiver] gets the success. */
fun <T> observeLiveData(fragment: BaseFragment<*>, liveData: LiveData<NetworkResult<T>>, receiver: (NetworkResult.Success<T>) -> Unit) =
    fragment.observeLiveData(liveData, successAction = receiver)

/** The same with observeLiveData's error flag and failure callback, as checkBalance calls it. */
fun <T> observeLiveData(fragment: BaseFragment<*>, liveData: LiveData<NetworkResult<T>>, withoutError: Boolean, source: ((NetworkResult.Failure<*>) -> Unit)?, receiver: (NetworkResult.Success<T>) -> Unit) =
    fragment.observeLiveData(liveData, withoutError, source = source, successAction = receiver)

/** The same with a failure callback and a success callback, as the likes list's follow button calls it. */
fun <T> observeLiveData(fragment: BaseFragment<*>, liveData: LiveData<NetworkResult<T>>, onFailure: (NetworkResult.Failure<*>) -> Unit, onSuccess: (NetworkResult.Success<T>) -> Unit) =
    fragment.observeLiveData(liveData, onFailure = onFailure, onSuccess = onSuccess)

/** navigateTo with the default type and showBottomSheetSafely for a compose sheet, as My Connections calls them. */
fun navigateTo(fragment: BaseFragment<*>, screen: Screen) = navigateTo(fragment, screen, null)

fun showBottomSheetSafely(fragment: BaseFragment<*>, dialog: bottomsheet.ComposeBottomSheet?) = fragment.showDialogSafely(dialog)

/** The form the report form's back button (app.profile.report.ReportSubmitHandler) calls: the events as an array. */
@JvmName("postActionsArrayToActivity")
fun postActionsToActivity(fragment: BaseFragment<*>, events: Array<out AnalyticsEvent>) = fragment.postActionsToActivity(*events)

/** The activity's own navigation (the current tab's router), as the membership screens call it on their MainActivity. */
fun com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity.navigateTo(screen: Screen) = navigate(screen, NavigationType.NavigateTo)
