/*
 * Wraps settings rows in a top-aligned, start-aligned Column painted colorBlue in
 * Dimensions.listBackgroundShape.
 */
package app.profile6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.design.Dimensions
import app.design.ColorPalette.colorBlue

@Composable
fun SettingsScaffold(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier is applied before background, so padding passed in, such as
    // SettingsItemList's 16dp top padding, stays outside the blue shape.
    Column(
        modifier = modifier
            .background(colorBlue, Dimensions.listBackgroundShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}
