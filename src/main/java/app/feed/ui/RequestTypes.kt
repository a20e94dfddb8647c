/*
 * Draws a sideways-scrolling row of request-type filter chips. RequestTypeRow turns each entry
 * into a RequestTypeChip, a null entry included. Each chip's selected flag is derived from the
 * shared selectedRequestType state. A tap sends that chip's entry back through onRequestTypeClick.
 * An info icon is added after the chips only when an info callback is given.
 */
package app.feed.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.icons.IconImage
import app.ui.loading.createRoundClickable
import app.ui.loading.ifElse
import com.quasavik.androidapp.R

/**
 * A selected chip gets the silver fill and an unselected chip gets the smoke border. Clipping to
 * chipShape before clickable keeps the touch ripple inside the rounded shape. The padding comes
 * after clickable, so the whole padded area takes taps.
 */
@Composable
fun RequestTypeChip(@StringRes title: Int, selected: State<Boolean>, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .ifElse(selected.value,
                thenModifier = ChipStartPaddingModifier,
                elseModifier = ChipEndPaddingModifier
            )
            .clip(Dimensions.chipShape)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = stringResource(id = title),
            color = ColorPalette.colorWhite,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}


@Composable
fun RequestTypeRow(
    items: List<RequestType?>,
    selectedRequestType: State<RequestType?>,
    onRequestTypeClick: (RequestType?) -> Unit,
    onInfoClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Scrolls sideways: the NFT tab's five chips and the info icon are wider than the screen, and the last
    // chip ("Text question") was squeezed onto three lines.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Chips appear in the order of items.
        items.forEach { value ->
            val selected = remember(value) { derivedStateOf { selectedRequestType.value == value } }
            RequestTypeChip(
                // a null entry stands for all request types
                title = value?.title ?: R.string.all,
                selected = selected,
                onClick = remember(value) {
                    {
                        // The lambda captures this entry, null included, so tapping the all chip
                        // reports null to the caller. Remembering it per entry keeps the same
                        // callback across recompositions.
                        onRequestTypeClick(value)
                    }
                }
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // With a null onInfoClick the row holds only the chips.
        if (onInfoClick != null) {
            IconImage.drawIcon(R.drawable.ic_info_v2, modifier = Modifier.createRoundClickable { onInfoClick() })
        }
    }
}
