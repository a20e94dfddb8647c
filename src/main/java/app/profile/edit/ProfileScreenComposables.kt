/*
 * Full-screen loading placeholder that shows a spinner centred in a Box filling the available
 * space.
 */
package app.profile.edit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.progress.spinner as LoadingIndicator

/**
 * ProfileEditorScreen passes this to showSingleState beside userData.
 */
val ProfileScreenLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        LoadingIndicator(Modifier.align(Alignment.Center))
    }
}
