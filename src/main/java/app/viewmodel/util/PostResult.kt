// Posts a request's result to its LiveData, running onSuccess first when the result is a success.
package app.viewmodel.util

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult

fun <T> postResult(
    liveData: MutableLiveData<in NetworkResult<T>>,
    result: NetworkResult<T>,
    doIfSuccessful: ((NetworkResult.Success<T>) -> Unit)? = null,
) {
    if (result is NetworkResult.Success) doIfSuccessful?.invoke(result)
    liveData.postValue(result)
}

@JvmName("postResultTo")
fun <T> MutableLiveData<in NetworkResult<T>>.postResult(
    result: NetworkResult<T>,
    onSuccess: ((NetworkResult.Success<T>) -> Unit)? = null,
) = postResult(this, result, onSuccess)

fun <T> MutableLiveData<in NetworkResult<T>>.handle(
    result: NetworkResult<T>,
    onSuccess: ((NetworkResult.Success<T>) -> Unit)? = null,
) = postResult(this, result, onSuccess)

fun <T> launchAndUpdateUI2In(liveData: MutableLiveData<in NetworkResult<T>>, result: NetworkResult<T>) = postResult(liveData, result)

/** The form for a loaded item the answer may lack (a post by id): an answer without one is posted as a failure. */
@JvmName("launchAndUpdateUI2InPresent")
fun <T : Any> launchAndUpdateUI2In(liveData: MutableLiveData<in NetworkResult<T>>, result: NetworkResult<T?>) = postResult(
    liveData,
    if (result is NetworkResult.Success && result.value == null) NetworkResult.Failure.ErrorFailure(NoSuchElementException("empty answer"))
    else result as NetworkResult<T>,
)
