/*
 * Renders a stateless information panel with a full-width image, a centered title and subtitle,
 * and one button that calls onGotItClick. The Column sets no alignment, so each child fills the
 * width itself. The text children do this so their centered text spans the whole panel.
 */
package app.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button as AppButton
import app.design.ColorPalette
import app.text.UiText
import app.ui.icons.IconImage
import com.quasavik.androidapp.R

@Composable
fun NftTestMarketplaceInfoContent(
    onGotItClick: () -> Unit
) {
    Column {
        // The image gets the full column width and FillWidth as its scale, so its height follows
        // from the width.
        IconImage.drawIcon(
            R.drawable.image_nft_test_marketplace_info,
            ContentScale.FillWidth,
            Modifier.fillMaxWidth()
        )

        // Chained padding modifiers add together, so the title gets 16dp on both sides and 16dp
        // above, below the image.
        Text(
            text = stringResource(
                R.string.nft_test_marketplace_title
            ),
            color = ColorPalette.textPrimary,
            fontSize = 24.sp,
            fontWeight = y1.z_2.H,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
        )

        // Filling the width lets TextAlign.Center center the subtitle across the whole column.
        Text(
            text = stringResource(
                R.string.nft_test_marketplace_subtitle
            ),
            color = ColorPalette.textPrimary,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp)
        )

        // The button sets no fillMaxWidth, so its width comes from AppButton. The 16dp sides match
        // the text insets, and 27dp separates it from the subtitle.
        AppButton(
            text = UiText.fromResource(
                R.string.got_it_2
            ),
            onClick = { onGotItClick() },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 27.dp)
        )
    }
}
