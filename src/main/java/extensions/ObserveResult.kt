/** app.feed2.observeResult as the extension the membership loaders (membership/) call. */
package extensions

import androidx.lifecycle.LiveData
import app.result.NetworkResult
import basefragment.BaseFragment

/**
 * Hands every argument on unchanged, with this fragment added as the first, so the result is
 * whatever app.feed2.observeResult returns.
 */
fun <T> BaseFragment<*>.observeResult(
    liveData: LiveData<NetworkResult<T>>,
    withoutError: Boolean,
    doOnHttpException: ((NetworkResult.Failure<*>) -> Unit)?,
    successAction: (NetworkResult.Success<T>) -> Unit,
) = app.feed2.observeResult(this, liveData, withoutError, doOnHttpException, successAction)
