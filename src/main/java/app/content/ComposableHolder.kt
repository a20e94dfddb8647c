/*
 * Holds one shared composable lambda whose only content is a call to spacer.
 */
package app.content

import androidx.compose.runtime.Composable
import app.ui.progress.spacer

object ComposableHolder {
    val contentLambda: @Composable () -> Unit = {
        spacer()
    }
}
