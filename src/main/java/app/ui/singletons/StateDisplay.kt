package app.ui.singletons

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.result.NetworkResult
import app.result.asFailure
import app.result.asSuccess
import app.result.isFailure
import app.result.isLoading
import app.result.isSuccess

/**
 * Shows success only when all three results succeed. Any failure takes priority over loading, and
 * the first failing state in argument order is reported.
 */
@SuppressLint("NullableInComposition")
@Composable
fun <F, S, T> State<NetworkResult<F>>.showThreeStates(
    secondState: State<NetworkResult<S>>,
    thirdState: State<NetworkResult<T>>,
    loadingContent: @Composable () -> Unit = {},
    errorContent: @Composable (NetworkResult.Failure<*>) -> Unit = {},
    showOnSuccess: @Composable (
        stateFirst: F,
        stateSecond: S,
        stateThird: T
    ) -> Unit
) {
    if (value.isSuccess && secondState.value.isSuccess && thirdState.value.isSuccess) showOnSuccess(
        value.asSuccess().error,
        secondState.value.asSuccess().error,
        thirdState.value.asSuccess().error
    )
    else if (value.isFailure || secondState.value.isFailure || thirdState.value.isFailure) {
        // The else branch is unreachable here because the enclosing check guarantees at least one
        // failure. The null only completes the when.
        val errorState: NetworkResult.Failure<*>? = when {
            value.isFailure -> {
                value.asFailure()
            }
            secondState.value.isFailure -> {
                secondState.value.asFailure()
            }
            thirdState.value.isFailure -> {
                thirdState.value.asFailure()
            }
            else -> {
                null
            }
        }
        errorState?.let {
            errorContent(
                it
            )
        }
    } else loadingContent()
}

@SuppressLint("NullableInComposition")
@Composable
fun <F, S> State<NetworkResult<F>>.showTwoStates(
    secondState: State<NetworkResult<S>>,
    loadingContent: @Composable () -> Unit = {},
    errorContent: @Composable (NetworkResult.Failure<*>) -> Unit = {},
    showOnSuccess: @Composable (
        stateFirst: F,
        stateSecond: S
    ) -> Unit
) {
    // Any mix of success and loading without a failure falls through to loadingContent.
    if (value.isSuccess && secondState.value.isSuccess) showOnSuccess(
        value.asSuccess().error,
        secondState.value.asSuccess().error
    )
    else if (value.isFailure || secondState.value.isFailure) {
        // When both fail, the first state's failure is the one shown.
        val errorState = if(value.isFailure) value else secondState.value
        errorContent(
            errorState.asFailure()
        )
    } else loadingContent()
}

@SuppressLint("NullableInComposition")
@Composable
fun <T> State<NetworkResult<T>>.showSingleState(
    loadingContent: @Composable () -> Unit = {},
    errorContent: @Composable (NetworkResult.Failure<*>) -> Unit = {},
    showOnSuccess: @Composable (state: T) -> Unit
) {
    // A value matching none of the three checks renders nothing.
    when {
        value.isLoading -> loadingContent.invoke()
        value.isSuccess -> showOnSuccess.invoke(value.asSuccess().error)
        value.isFailure -> errorContent.invoke(value.asFailure())
    }
}

/** showSingleState as the profile edit form calls it: [state] not yet set counts as loading. */
@Composable
fun <T> showSingleState(state: State<NetworkResult<T>?>, loadingContent: @Composable () -> Unit, showOnSuccess: @Composable (state: T) -> Unit) {
    val result = state.value
    when {
        result == null || result.isLoading -> loadingContent()
        result.isSuccess -> showOnSuccess(result.asSuccess().error)
    }
}

/** showSingleState as the profile's tiers (app.membership.TierList) call it: [loadingContent] until [state] succeeds, then [content]. */
@Composable
fun <T> showSingleState(state: State<NetworkResult<T>?>, content: @Composable (T) -> Unit, loadingContent: @Composable () -> Unit) =
    showSingleState(state, loadingContent, content)

/** The same on the state itself, as the top-up form calls it ([onLoading] until it succeeds). */
@JvmName("showSingleStateOf")
@Composable
fun <T> State<NetworkResult<T>?>.showSingleState(onLoading: @Composable () -> Unit, showOnSuccess: @Composable (state: T) -> Unit) =
    showSingleState(this, onLoading, showOnSuccess)

/** showSingleState as the contact-cost screen calls it: [placeholderContent] until [state] succeeds. */
@Composable
fun <T> singleState(state: State<NetworkResult<T>?>, placeholderContent: @Composable () -> Unit = {}, content: @Composable (T) -> Unit) =
    showSingleState(state, placeholderContent, content)

/** showSingleState as the membership stats row (app.membership.StatsScreen) calls it: [error] null shows nothing on a failure. */
@Composable
fun <T> showSingleState(
    state: State<NetworkResult<T>>,
    loading: @Composable () -> Unit,
    error: (@Composable (NetworkResult.Failure<*>) -> Unit)?,
    content: @Composable (T) -> Unit,
) = state.showSingleState(loading, error ?: {}, content)

/** showSingleState with its parts named as the categories list (SelectedCategories) names them; a failure shows nothing. */
@Composable
@JvmName("showSingleStateNamed")
fun <T> State<NetworkResult<T>>.showSingleState(loading: (@Composable () -> Unit)?, content: @Composable (T) -> Unit) =
    showSingleState(loadingContent = loading ?: {}, showOnSuccess = content)

/** showSingleState as the creator-switch screen (app.profile7) calls it: [placeholderContent] while loading, [bottomBarContent] with the value. */
@JvmName("showSingleStateWithPlaceholder")
@Composable
fun <T> showSingleState(state: State<NetworkResult<T>>, placeholderContent: @Composable () -> Unit, bottomBarContent: @Composable (T) -> Unit) =
    state.showSingleState(loadingContent = placeholderContent, showOnSuccess = bottomBarContent)
