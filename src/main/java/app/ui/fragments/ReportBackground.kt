/*
 * Defines the loading placeholder for ReportReasonsScreen: an alignedBox that fills all available
 * space, with its alignment set to center.
 */
package app.ui.fragments

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.progress.alignedBox

internal val backgroundContent = @Composable {
    alignedBox(
        modifier = Modifier.fillMaxSize(),
        alignment = Alignment.Center
    )
}
