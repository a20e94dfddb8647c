package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.result.NetworkResult
import app.ui.singletons.showThreeStates

/** showThreeStates as the task overview (profile.tasks.TasksScreen) calls it: [successContent] gets the three values. */
@Composable
fun <F, S, T> State<NetworkResult<F>>.showThreeStates(
    secondState: State<NetworkResult<S>>,
    thirdState: State<NetworkResult<T>>,
    loadingContent: @Composable () -> Unit,
    successContent: @Composable (F, S, T) -> Unit,
) = showThreeStates(secondState, thirdState, loadingContent = loadingContent, showOnSuccess = successContent)
