/** app.feed2's observeLiveData in the form the profile edit's save bar calls it: [onError] gets the failure's HTTP code and message. */
package extensions

import androidx.lifecycle.LiveData
import app.feed2.observeLiveData as observeOnSuccess
import app.result.NetworkResult
import basefragment.BaseFragment

fun <T> BaseFragment<*>.observeLiveData(
    liveData: LiveData<NetworkResult<T>>,
    onSuccess: (NetworkResult.Success<T>) -> Unit,
    onError: (Int?, String?) -> Unit,
) = observeOnSuccess(liveData, onSuccess = onSuccess, onError = { failure ->
    val apiFailure = failure as? NetworkResult.Failure.ApiFailure
    onError(apiFailure?.apiError?.code, apiFailure?.errorMessage ?: failure.throwable?.message)
})
