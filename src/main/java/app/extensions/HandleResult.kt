/** Handling a request's result on a screen. */
package app.extensions

import androidx.lifecycle.LiveData
import app.result.NetworkResult
import basefragment.BaseFragment

/** Observes [liveData] while the screen's view lives and hands its failure or success on; loading is skipped. */
fun <T> BaseFragment<*>.handle(
    liveData: LiveData<NetworkResult<T>>,
    onFailure: (NetworkResult.Failure<*>) -> Unit,
    onSuccess: (NetworkResult.Success<T>) -> Unit,
) {
    liveData.observe(viewLifecycleOwner) { result ->
        when (result) {
            is NetworkResult.Failure<*> -> onFailure(result)
            is NetworkResult.Success -> onSuccess(result)
            else -> Unit
        }
    }
}
