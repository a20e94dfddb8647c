/*
 * Lays out a fixed-height, rounded card with a title, a subtitle, a "show me" label, an
 * illustration and a close icon. The whole card sends taps to onDismiss. The close icon, drawn
 * last and topmost, sends taps to onCloseClick instead. The caller supplies both callbacks and
 * decides what each one does, for example hiding the sheet.
 */
package app.banner3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.TintedIcon
import app.ui.loading.clickableWithoutRipple
import com.quasavik.androidapp.R

@Composable
fun HowItWorksSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Background is drawn with the rounded shape, then clip trims every later child (text, image)
    // to those corners. Because clickable comes after the clip, the touch feedback is clipped too.
    Box(
        modifier = modifier
            .background(ColorPalette.colorBackground, AppShapes.rounded)
            .clip(AppShapes.rounded)
            .height(144.dp)
            .clickable { onDismiss() }
    ) {
        // The fixed 158dp width keeps the text on the left, clear of the image aligned to the end.
        // The 12dp top and bottom padding sits inside the card's 144dp height.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .padding(vertical = 12.dp)
                .width(158.dp)
        ) {
            androidx.compose.material.Text(
                text = stringResource(R.string.How_does_Quasavik_work),
                color = ColorPalette.colorWhite,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            androidx.compose.material.Text(
                text = stringResource(R.string.we_put_guide),
                color = ColorPalette.colorRed,
                fontSize = 11.sp,
                modifier = Modifier.padding(top = 2.dp)
            )
            // Pushes the "show me" button to the bottom of the column
            Spacer(modifier = Modifier.weight(1f))
            // Padding is applied after the background and clip, so the rounded fill spans 31dp
            // beyond the text on each side and 8dp above and below. This label has no click
            // handler of its own, so a tap on it lands on the card and calls onDismiss.
            androidx.compose.material.Text(
                text = stringResource(R.string.show_me),
                color = ColorPalette.colorGreen,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .background(ColorPalette.colorButtonBackground, AppShapes.rounded)
                    .clip(AppShapes.rounded)
                    .padding(horizontal = 31.dp, vertical = 8.dp)
            )
        }
        // Declared after the Column, so it draws over the text wherever the two overlap.
        Image(
            painterResource(R.drawable.background_tutorial_banner_images),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd)
        )
        // Order matters here: padding 8dp offsets the icon from the top-end corner, then size and
        // the click handler apply to the 16dp icon only, making that its tap area.
        TintedIcon(
            R.drawable.ic_close,
            ColorPalette.colorSilver,
            Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .size(16.dp)
                .clickableWithoutRipple { onCloseClick() }
        )
    }
}
