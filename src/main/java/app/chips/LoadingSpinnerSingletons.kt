/*
 * Holds one reusable composable, passed by CountryList as its loading content. It draws a 50 dp
 * progress indicator with a 3 dp stroke, padded and spanning the full width.
 */
package app.chips

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.progress.alignedBox as AlignedBox

object LoadingSpinnerSingletons {

    val LOADING: @Composable () -> Unit = {
        AlignedBox(
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            width = 50.dp,
            height = 50.dp,
            strokeWidth = 3.dp,
        )
    }
}
