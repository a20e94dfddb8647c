package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.anchor.ItemPlacement
import app.design.ColorPalette
import app.design.Dimensions

/**
 * One row of a settings group (app.account.AccountSettings): [content] in a clickable 44dp row on [backgroundColor],
 * its corners rounded by [placement] as the settings menu's rows (app.ui.widgets.ItemRow) round them. [checked] draws
 * the separator under the row; the group's first row passes it, the last does not.
 */
@Composable
fun SettingsItem(
    checked: Boolean,
    backgroundColor: Color,
    placement: ItemPlacement,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    val shape = when (placement) {
        ItemPlacement.FIRST -> Dimensions.smallPadding
        ItemPlacement.LAST -> Dimensions.smallPaddingEnd
        ItemPlacement.INSIDE -> RectangleShape
        ItemPlacement.FIST_AND_LAST -> Dimensions.spacing8
    }
    Box(
        Modifier.fillMaxWidth().clip(shape).background(backgroundColor).clickable(onClick = onClick)
            .padding(start = 16.dp).heightIn(min = 44.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        content()
        if (checked) {
            Divider(Modifier.fillMaxWidth().align(Alignment.BottomStart), color = ColorPalette.colorDivider, thickness = 0.5.dp)
        }
    }
}
