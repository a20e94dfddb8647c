package app.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.Composer
import androidx.lifecycle.LiveData
import app.bottomsheet.composeValue
import app.result.NetworkResult

fun MutableState<Boolean>.toggle() {
    value = !value
}

@Composable
fun <T> LiveData<NetworkResult<T>>.observeAsState(): State<NetworkResult<T>> {
    // Until the LiveData first emits, the state reads NetworkResult.Loading.
    return observeAsState(NetworkResult.Loading())
}

/** [observeAsState] of a result the LiveData holds untyped (the tEGO wallet's profile), typed as its reader takes it. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> observeResultAsState(liveData: LiveData<out NetworkResult<*>>): State<NetworkResult<T>> =
    (liveData as LiveData<NetworkResult<T>>).observeAsState(NetworkResult.Loading())

/** The compiled-form call, observeAsState(liveData, composer), as the sheets' content classes make it (Loading until the first value, as above). */
fun <T> observeAsState(liveData: LiveData<NetworkResult<T>>, composer: Composer): State<NetworkResult<T>> =
    composeValue(composer, 0) { liveData.observeAsState(NetworkResult.Loading()) }
