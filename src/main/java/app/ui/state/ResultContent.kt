package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.result.NetworkResult
import app.ui.singletons.showSingleState

/** A load's [loading] content until it succeeds, then [content] with its value (a failure shows nothing); as the task panel calls it. */
@Composable
fun <T> State<NetworkResult<T>>.ResultContent(loading: @Composable () -> Unit, content: @Composable (T) -> Unit) =
    showSingleState(loadingContent = loading, showOnSuccess = content)
