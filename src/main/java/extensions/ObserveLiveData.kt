/** app.feed2's observeLiveData in the form the profile edit's save bar calls it: [onError] gets the failure (OnErrorHandler). */
package extensions

import androidx.lifecycle.LiveData
import app.feed2.observeLiveData as observeOnSuccess
import app.result.NetworkResult
import basefragment.BaseFragment

fun <T> BaseFragment<*>.observeLiveData(
    liveData: LiveData<NetworkResult<T>>,
    onSuccess: (NetworkResult.Success<T>) -> Unit,
    onError: (NetworkResult.Failure<*>) -> Unit,
) = observeOnSuccess(liveData, onSuccess = onSuccess, onError = onError)
