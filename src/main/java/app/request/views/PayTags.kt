/*
 * Renders pay tags as a horizontal row of amber-bordered "#title" chips driven by a network result
 * state. PayTagsList hands showSingleState two branches: while loading, four placeholder chips; on
 * success, a scrollable row of the tags that are visible in the request card, each forwarding its
 * tag to onItemClick. PayTagChip draws one chip and is used by both branches.
 */
package app.request.views

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.paytag2.PayTagResponse
import app.result.NetworkResult
import app.ui.scroll.ScrollableRow
import app.ui.loading.thenIf as addIf
import app.ui.loading.thenIfNotNull as addIfNotNull
import app.ui.loading.placeholder
import app.ui.singletons.showSingleState
import y1.z_2

@Composable
fun PayTagsList(
    payTags: State<NetworkResult<List<PayTagResponse>>>,
    onItemClick: ((PayTagResponse) -> Unit),
    modifier: Modifier = Modifier,
) {
    // Only the loading and success branches are supplied here; no content for any other state is
    // passed to showSingleState.
    payTags.showSingleState(loadingContent = {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Four placeholder chips while the tags are loading
            val placeholderTag = PayTagResponse()
            // The range 0..3 is inclusive, so this loops four times and reuses one
            // default-constructed tag for every chip.
            for (i in 0..3) {
                // enabled = true here, so each loading chip goes through the addIf placeholder
                // step below.
                PayTagChip(placeholderTag, enabled = true)
            }
        }
    }, showOnSuccess = {
        ScrollableRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Hidden tags are dropped, so an empty or fully hidden list renders an empty row.
            it.filter { it.isVisibleInRequestCard }.forEach { item ->
                PayTagChip(
                    tag = item,
                    onClick = { onItemClick(item) },
                    enabled = false
                )
            }
        }
    })

}


@Composable
fun PayTagChip(
    tag: PayTagResponse,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = false,
) {
    // One shape serves both border and clip, so the clickable area after clip is cut to the same
    // outline the border draws.
    val shape = AppShapes.roundedCorner
    // Padding comes last in the chain, so it sits inside the border, the clip and the click area.
    Text(
        text = "#${tag.title}",
        modifier = Modifier
            .border(1.dp, ColorPalette.colorAmber, shape)
            .clip(shape)
            .addIfNotNull(onClick) {
                // The ?. is needed because this block does no null check of its own on the
                // nullable parameter.
                clickable { onClick?.invoke() }
            }
            .addIf(enabled) { placeholder(true, RectangleShape) }
            .padding(horizontal = 12.dp, vertical = 7.dp),
        color = ColorPalette.colorWhite,
        fontSize = 13.sp,
        fontWeight = z_2.H,
    )
}
