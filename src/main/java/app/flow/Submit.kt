package app.flow

import androidx.lifecycle.LiveData
import app.result.NetworkResult
import basefragment.BaseFragment

/**
 * Sends a form: observes [action] through observeState, runs [navigation] on success and [errorHandler] on
 * failure; [showLoading] shows the progress meanwhile, [showErrorBanner] a refusal's message (off where [errorHandler] tells it).
 */
fun <T : Any> BaseFragment<*>.submit(
    action: LiveData<NetworkResult<T>>,
    showLoading: Boolean = true,
    showErrorBanner: Boolean = true,
    navigation: (NetworkResult.Success<T>) -> Unit,
    errorHandler: (NetworkResult.Failure<*>) -> Unit,
) = mainActivity.observeState(action, this, doOnLoad = showLoading, showErrorBanner = showErrorBanner, failureAction = errorHandler, successAction = navigation)
