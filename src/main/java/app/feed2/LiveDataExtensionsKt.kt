package app.feed2

import androidx.lifecycle.LiveData
import app.flow.observeState
import app.result.NetworkResult
import basefragment.BaseFragment

/**
 * Wrapper over observeState that supplies the main activity and this fragment; withoutError,
 * showLoading and noConnection all default to true.
 */
internal fun <T> BaseFragment<*>.observeLiveData(
    liveData: LiveData<NetworkResult<T>>,
    withoutError: Boolean = true,
    showLoading: Boolean = true,
    source: ((NetworkResult.Failure<*>) -> Unit)? = null,
    noConnection: Boolean = true,
    successAction: (NetworkResult.Success<T>) -> Unit
) {
    mainActivity.observeState(
        liveData,
        this,
        withoutError,
        showLoading,
        source,
        noConnection,
        successAction
    )
}

/**
 * observeLiveData under the names the test-account list (app.debug.AccountScreenContent) calls it by: the error
 * banner when reportError, doOnHttpException on a failure.
 */
internal fun <T> BaseFragment<*>.observeAuthAction(
    networkFlow: LiveData<NetworkResult<T>>,
    reportError: Boolean = true,
    doOnHttpException: ((NetworkResult.Failure<*>) -> Unit)? = null,
    successAction: (NetworkResult.Success<T>) -> Unit,
) = observeLiveData(networkFlow, showLoading = reportError, source = doOnHttpException, successAction = successAction)

/** The form the offer screens call: [callbackError] gets a failure, [callbackSuccess] a success; [dialogCancellable] goes where withoutError does. */
internal fun <T> BaseFragment<*>.observeLiveData(
    liveData: LiveData<NetworkResult<T>>,
    dialogCancellable: Boolean = true,
    callbackError: ((NetworkResult.Failure<*>) -> Unit)?,
    callbackSuccess: (NetworkResult.Success<T>) -> Unit
) = observeLiveData(liveData, dialogCancellable, source = callbackError, successAction = callbackSuccess)

/** The form the chat screen and the social sign-in call: [onSuccess] gets a success, [onError] a failure; [handleFailure] false shows no error banner. */
@JvmName("observeLiveDataOnSuccess")
internal fun <T> BaseFragment<*>.observeLiveData(
    liveData: LiveData<NetworkResult<T>>,
    onSuccess: (NetworkResult.Success<T>) -> Unit,
    onError: ((NetworkResult.Failure<*>) -> Unit)? = null,
    handleFailure: Boolean = true,
) = observeLiveData(liveData, showLoading = handleFailure, source = onError, successAction = onSuccess)

/** The form the request screen (MediaResponseFragment) calls: [onFailure] gets a failure, [onSuccess] a success. */
@JvmName("observeLiveDataOnFailure")
internal fun <T> BaseFragment<*>.observeLiveData(
    liveData: LiveData<NetworkResult<T>>,
    onFailure: (NetworkResult.Failure<*>) -> Unit,
    onSuccess: (NetworkResult.Success<T>) -> Unit
) = observeLiveData(liveData, source = onFailure, successAction = onSuccess)

/** The form the card actions (ResponseActions) call: [onSuccess] gets a success; failures show as observeLiveData shows them. */
internal fun <T> BaseFragment<*>.observeResult(
    liveData: LiveData<NetworkResult<T>>,
    onSuccess: (NetworkResult.Success<T>) -> Unit
) = observeLiveData(liveData, successAction = onSuccess)

/** The form the chat screen's reload after a connect calls: [block] gets the success. */
@JvmName("observeLiveDataBlock")
internal fun <T> BaseFragment<*>.observeLiveData(
    liveData: LiveData<NetworkResult<T>>,
    withoutError: Boolean,
    block: (NetworkResult.Success<T>) -> Unit
) = observeLiveData(liveData, withoutError, successAction = block)
