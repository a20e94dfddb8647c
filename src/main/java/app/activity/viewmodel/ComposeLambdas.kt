/*
 * Keeps a single reusable composable lambda that draws the progress indicator.
 */
package app.activity.viewmodel

import androidx.compose.runtime.Composable
import app.ui.progress.progressIndicator

object ComposeLambdas {
    val composableLambda: @Composable () -> Unit = {
        progressIndicator()
    }
}
