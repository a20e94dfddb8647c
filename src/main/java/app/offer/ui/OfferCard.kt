/*
 * Draws one selectable offer-type card as a 32 dp high row with an icon and a title, silver when
 * selected and gray otherwise. Selection and error come in as State objects, so reading their
 * values here makes the card recompose when they change. A tap only calls onClick, and the caller
 * decides what selection follows. When isError is not passed, a new false state is used and no
 * border is drawn.
 */
package app.offer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.communication.CommunicationType
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.icons.IconImage
import app.ui.loading.thenIf as addIf
import app.resources.StringResource
import app.text.StyledText
import com.quasavik.androidapp.R

@Composable
internal fun OfferCard(
    isSelected: State<Boolean>,
    offerType: CommunicationType?,
    onClick: () -> Unit,
    isError: State<Boolean> = mutableStateOf(false),
) {
    // Reads isSelected on every composition, so switching the selection swaps the fill color
    // without any other input.
    val cardColor = if (isSelected.value) {
        ColorPalette.colorSilver
    } else {
        ColorPalette.colorGray
    }

    // The order matters: the fill and clip come first, so the click indication stays inside the
    // card shape. Padding comes after clickable, so the touch area includes the 16 dp side insets.
    Row(
        modifier = Modifier
            .background(
                color = cardColor,
                shape = AppShapes.cardShape,
            )
            .clip(AppShapes.cardShape)
            // red border while the type selection is flagged as missing
            .addIf(isError.value, SelectedBorderModifier)
            .clickable {
                onClick()
            }
            .padding(
                horizontal = 16.dp,
            )
            .height(32.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 20 dp box keeps the title in the same place whatever size the icon has.
        Box(
            modifier = Modifier.size(20.dp),
        ) {
            // A null offerType falls back to the ic_empty drawable, and the title below falls back
            // to R.string.empty.
            IconImage(
                iconRes = offerType?.iconRes ?: R.drawable.ic_empty,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        StyledText(
            text = StringResource.fromRes(offerType?.titleRes ?: R.string.empty),
            color = ColorPalette.colorDark,
            fontSize = 12.sp,
            fontWeight = y1.z_2.G,
        )
    }
}
