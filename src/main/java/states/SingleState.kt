package states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.result.NetworkResult
import app.ui.singletons.showSingleState as showState

/** The call form the wallet dashboard uses: [state]'s data once it succeeds, [loading] meanwhile, nothing on failure. */
@Composable
fun <T> showSingleState(state: State<NetworkResult<T>>, loading: @Composable () -> Unit = {}, content: @Composable (T) -> Unit) =
    state.showState(loadingContent = loading, showOnSuccess = content)
