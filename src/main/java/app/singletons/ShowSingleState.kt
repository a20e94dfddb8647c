package app.singletons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.result.NetworkResult
import app.ui.singletons.showSingleState as showOnSuccess

/** [app.ui.singletons.showSingleState] as the profile header calls it: [state] first, [user] drawn once it has loaded. */
@Composable
fun <T> showSingleState(state: State<NetworkResult<T>>, user: @Composable (T) -> Unit) = state.showOnSuccess(showOnSuccess = user)
