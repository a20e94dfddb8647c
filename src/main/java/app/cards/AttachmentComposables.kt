/*
 * Holds one shared composable lambda that renders a fixed spacer 15 units high.
 */
package app.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.progress.spacer

object AttachmentComposables {
    internal val attachmentContent: @Composable () -> Unit = @Composable {
        spacer(modifier = Modifier, height = 15)
    }
}
