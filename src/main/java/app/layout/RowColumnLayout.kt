/*
 * Lets a caller choose between a Row and a Column at runtime, supplying content for each scope.
 */
package app.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RowColumnContent(type: Orientation,
                     modifier: Modifier = Modifier,
                     rowContent: @Composable RowScope.() -> Unit = {},
                     columnContent: @Composable ColumnScope.() -> Unit = {}
) {
    // Only the lambda that matches type is invoked. Both lambdas default to empty, so omitting the
    // matching one still renders an empty container with modifier applied.
    when (type) {
        Orientation.COLUMN -> {
            Column(modifier = modifier) {
                columnContent()
            }
        }
        Orientation.ROW -> {
            Row(modifier = modifier) {
                rowContent()
            }
        }
    }
}
