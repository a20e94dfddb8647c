/*
 * Shows a 50 by 50 dp progress box, centred in the caller's column and spaced like the empty-state
 * message in CategoryListContent.
 */
package app.categories.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.progress.alignedBox as AlignedBox

@Composable
internal fun LoadingPlaceholder(scope: ColumnScope) {
    AlignedBox(
        modifier = with(scope) {
            // align exists only inside ColumnScope, which is why the with(scope) block is needed.
            Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
        },
        width = 50.dp,
        height = 50.dp,
        3
    )
}
