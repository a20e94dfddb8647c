/*
 * Shows a full-width indigo banner with an info icon beside a line of text. Only the trailing
 * learn_more part of the text is tappable and calls onClick; the plain text before it ignores
 * taps.
 */
package app.feed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.ui.icons.IconImage
import app.text.TextItem
import app.text.TextParts
import app.design.ColorPalette
import app.design.Dimensions

/**
 * Colored info banner about NFT test marketplace.
 *
 * @param onClick called when user taps "Learn more"
 */
@Composable
fun NftInfoBanner(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes after background, so the 16dp inset lies inside the colored banner shape
    // rather than around it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.colorIndigo, Dimensions.bannerShape)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconImage(iconRes = R.drawable.ic_info_v2)
        // The clickable part starts with a space so it does not run into the end of the plain
        // text.
        val textParts = listOf(
            TextItem.PlainTextItem(text = stringResource(R.string.nft_test_marketplace_text)),
            TextItem.ClickableTextItem(
                text = " " + stringResource(R.string.learn_more),
                fontWeight = y1.z_2.G,
                onClick = { onClick() },
            ),
        )
        // Both parts render in white at 14sp; only the second carries its own font weight and
        // click handler.
        TextParts(
            textParts = textParts,
            color = ColorPalette.colorWhite,
            fontSize = 14.sp,
        )
    }
}
