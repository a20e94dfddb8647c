/*
 * Holds one shared composable lambda whose only content is the loading spinner.
 */
package app.connections4

import androidx.compose.runtime.Composable
import app.ui.progress.spinner

object ConnectionsComposables {

    val contentLambda: @Composable () -> Unit = {
        spinner()
    }
}
