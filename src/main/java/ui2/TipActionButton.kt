/*
 * Draws a tip's action button: a Column with the blue background and button shape, wrapping one
 * ListItem that passes its clicks to onClickAction.
 */
package ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.anchor.ItemPlacement
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.widgets.ListItem
import app.ui.widgets.ListItemModel

@Composable
fun TipActionButton(
    modifier: Modifier,
    onClickAction: () -> Unit
) {
    Column(
        modifier = modifier
            .background(
                ColorPalette.colorBlue,
                AppShapes.buttonShape
            )
    ) {
        // This is the Column's only item, so it gets FIST_AND_LAST placement.
        ListItem(
            model = ListItemModel.L,
            onClickAction = {
                onClickAction()
            },
            placement = ItemPlacement.FIST_AND_LAST
        )
    }
}
