package app.ui.singletons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.communication.CommunicationResponseV3
import app.offers.ui.OffersListContent
import app.result.NetworkResult

/** showSingleState as the withdrawal screen calls it: [loadingScreen] until loaded, then [showContentUI] with the data. */
@JvmName("showSingleStateScreen")
@Composable
fun <T> State<NetworkResult<T>>.showSingleState(loadingScreen: @Composable () -> Unit = {}, showContentUI: @Composable (T) -> Unit) =
    showSingleState(loadingContent = loadingScreen, showOnSuccess = showContentUI)

/** showSingleState as the offers list (app.offers.ui.ProfileOffersScreen) calls it: [function] while loading (nothing when null), then [function1] with the offers. */
@Composable
fun showSingleState(state: State<NetworkResult<List<CommunicationResponseV3>>>, function: (@Composable () -> Unit)?, function1: OffersListContent) =
    state.showSingleState(function ?: {}) { function1(it) }
