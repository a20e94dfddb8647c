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

/** StateDisplay under the names the memberships filter (app.membership.MembershipsContent) calls it by. */
@Composable
fun <T> FilterDisplayWrapper(
    state: State<NetworkResult<T>>,
    placeholder: @Composable () -> Unit = {},
    onContent: @Composable (T) -> Unit,
) = StateDisplay(state, placeholder, onContent)

@Composable
fun <T> State<NetworkResult<T>>.StateDisplay(content: @Composable (T) -> Unit) =
    showSingleState(showOnSuccess = content)

/** StateDisplay of two load states (app.connections4.FullConnectionsContent): [onSucceed] gets both values once both loaded. */
@Composable
fun <F, S> StateDisplay(first: State<NetworkResult<F>>, second: State<NetworkResult<S>>, loadingContent: @Composable () -> Unit = {},
    onSucceed: @Composable (Pair<F, S>) -> Unit) = first.showTwoStates(second, loadingContent) { f, s -> onSucceed(f to s) }
