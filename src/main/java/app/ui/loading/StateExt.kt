package app.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import app.result.NetworkResult

fun MutableState<Boolean>.toggle() {
    value = !value
}

@Composable
fun <T> LiveData<NetworkResult<T>>.observeAsState(): State<NetworkResult<T>> {
    // Until the LiveData first emits, the state reads NetworkResult.Loading.
    return observeAsState(NetworkResult.Loading())
}
