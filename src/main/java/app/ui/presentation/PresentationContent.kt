/*
 * Holds the composable that draws the top-content presentation.
 */
package app.ui.presentation

import androidx.compose.runtime.Composable
import app.ui.present.topPresentContent

object PresentationContent {
    val contentComposable: @Composable () -> Unit = { topPresentContent() }
}
