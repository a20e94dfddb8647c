package app.ui.singletons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.result.NetworkResult

/** showSingleState as the withdrawal screen calls it: [loadingScreen] until loaded, then [showContentUI] with the data. */
@JvmName("showSingleStateScreen")
@Composable
fun <T> State<NetworkResult<T>>.showSingleState(loadingScreen: @Composable () -> Unit = {}, showContentUI: @Composable (T) -> Unit) =
    showSingleState(loadingContent = loadingScreen, showOnSuccess = showContentUI)
