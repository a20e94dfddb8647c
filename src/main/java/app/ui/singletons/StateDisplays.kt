/** StateDisplay: shows one load state, its loading content until the result arrives, then the loaded value. */
package app.ui.singletons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.result.NetworkResult

@Composable
fun <T> StateDisplay(
    state: State<NetworkResult<T>>,
    loading: @Composable () -> Unit = {},
    onSucceed: @Composable (T) -> Unit,
) = state.showSingleState(loadingContent = loading, showOnSuccess = onSucceed)

@Composable
fun <T> State<NetworkResult<T>>.StateDisplay(content: @Composable (T) -> Unit) =
    showSingleState(showOnSuccess = content)
