/*
 * Holds headerStyle, a composable that fills all available space and centres the spinner from
 * app.ui.progress, imported here under the alias ImageView.
 */
package app.profile6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.progress.spinner as ImageView

object HeaderComposables {
    val headerStyle: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
            ImageView(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
