/*
 * Renders one 44dp row of a grouped list: an optional icon badge, a title from a string resource,
 * optional caller content and an optional trailing arrow. The row's ItemPlacement picks its clip
 * shape and decides whether a divider runs along its bottom edge. DrawIcon builds the badge that
 * ListItem places before the title, and the divider indent is sized to line up with that title.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.anchor.ItemPlacement
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.TintedIcon
import app.ui.loading.thenIf as addIf
import com.quasavik.androidapp.R
import kotlin.NoWhenBranchMatchedException

object ItemRow {
    @Composable
    fun ListItem(
        item: ListItemModel,
        showArrow: Boolean = true,
        onClick: (() -> Unit)? = null,
        customSpace: (@Composable RowScope.() -> Unit)? = null,
        positionType: ItemPlacement
    ) {
        // Clip shape chosen by the row's position in its group; no clipping for ordinal 2
        val startPadding = when (positionType.ordinal) {
            // Any ordinal above 3 reaches the else branch and throws NoWhenBranchMatchedException
            // during composition.
            0 -> Dimensions.smallPadding
            1 -> Dimensions.smallPaddingEnd
            2 -> null
            3 -> Dimensions.spacing8
            else -> throw NoWhenBranchMatchedException()
        }
        Box {
            Row(
                Modifier
                    .addIf(startPadding != null) {
                        // The !! relies on the startPadding != null condition given to addIf;
                        // clipping before clickable keeps the click indication inside the shape.
                        clip(startPadding!!)
                    }
                    .fillMaxWidth()
                    .addIf(onClick != null) {
                        // Applied before the horizontal padding, so the 16dp side padding also
                        // responds to taps.
                        clickable { onClick?.invoke() }
                    }
                    .padding(horizontal = 16.dp)
                    .height(44.dp)
            ) {
                item.icon?.let {
                    DrawIcon(it, Modifier.align(Alignment.CenterVertically).padding(end = 12.dp))
                }
                // With showArrow the title takes weight(1f) and pushes customSpace and the arrow
                // to the end; without it the title keeps its own width.
                Text(
                    text = stringResource(item.title),
                    modifier = Modifier
                        .addIf(showArrow) { weight(1f) }
                        .align(Alignment.CenterVertically),
                    color = item.titleColor,
                    fontSize = 16.sp,
                )
                if (customSpace != null) {
                    customSpace()
                }
                if (showArrow) {
                    TintedIcon(
                        iconRes = R.drawable.ic_arrow_right,
                        tint = ColorPalette.colorPurple,
                        modifier = Modifier.align(Alignment.CenterVertically).padding(start = 11.dp)
                    )
                }
            }
            // Separator under every row except the last one of a group
            if (positionType != ItemPlacement.LAST && positionType != ItemPlacement.FIST_AND_LAST) {
                // The indent lines the divider up with the title: 16dp of row padding alone, or 16
                // + 32 (badge) + 12 (badge end padding) = 60dp with an icon. BottomStart alignment
                // overlays the row's bottom edge without adding height.
                Divider(
                    modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart),
                    color = ColorPalette.colorDivider,
                    thickness = 0.5.dp,
                    startIndent = if (item.icon == null) 16.dp else 60.dp,
                )
            }
        }
    }

    @Composable
    fun DrawIcon(icon: Int, modifier: Modifier = Modifier) {
        // The 16dp icon is centred in the 32dp box, leaving 8dp on each side.
        Box(
            modifier = modifier
                .size(32.dp)
                .background(ColorPalette.colorLightBlue, Dimensions.spacing8)
                .clip(Dimensions.spacing8)
        ) {
            TintedIcon(
                iconRes = icon,
                tint = ColorPalette.colorPink,
                modifier = Modifier.size(16.dp).align(Alignment.Center)
            )
        }
    }
}
