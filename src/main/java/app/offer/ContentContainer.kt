/*
 * Wraps a column of composable content in a padded, shaped panel on the container background
 * colour. Content always uses the fixed container shape, while invoke lets the caller pass any
 * shape; both apply the same modifier chain.
 */
package app.offer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette

object ContentContainer {
    @Composable
    fun Content(
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // Background is drawn in the shape, clip then cuts the children to it, and padding comes
        // last so the 16dp inset sits inside the clipped area.
        Column(
            modifier = modifier
                .background(ColorPalette.containerBackground, AppShapes.container)
                .clip(AppShapes.container)
                .padding(16.dp),
            content = content
        )
    }

    /** The container in a given [shape] (the memberships filter's ContentCard calls it so). */
    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier,
        shape: Shape,
        contentInContainer: @Composable ColumnScope.() -> Unit
    ) {
        Column(
            modifier = modifier
                .background(ColorPalette.containerBackground, shape)
                .clip(shape)
                .padding(16.dp),
            content = contentInContainer
        )
    }
}
