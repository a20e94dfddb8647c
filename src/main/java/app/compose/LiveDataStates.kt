package app.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import app.result.NetworkResult
import app.ui.loading.observeAsState

/** A result LiveData's value as Compose state (app.ui.loading.observeAsState), as the profile screen reads it. */
@Composable
fun <T> LiveData<NetworkResult<T>>.observeAsMutableState() = observeAsState()
