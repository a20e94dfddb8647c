/*
 * Draws a closable tip banner as a row of title and subtitle beside a close icon. The object holds
 * no state, so whether the banner shows at all is up to the caller.
 */
package app.ui.rating

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.icons.IconImage
import app.ui.loading.clickableWithRipple
import com.quasavik.androidapp.R

/** The tip shown at the top of a list's content: a title and a subtitle, closed with the icon at its end. */
object RatingHeader {

    @Composable
    fun drawRatingHeader(
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int,
        onContentTipClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The caller's modifier comes first, so its size and placement apply outside the banner.
        // The background is set before the padding, so the colour fills the 16dp inset too.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(ColorPalette.bannerBackground, Dimensions.banner)
                .padding(16.dp),
        ) {
            // weight(1f) gives the text whatever width the icon leaves. Long text then wraps
            // instead of pushing the close icon off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(titleRes),
                    color = ColorPalette.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The subtitle sits 8dp below the title.
                Text(
                    text = stringResource(subtitleRes),
                    color = ColorPalette.textPrimary,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
            // The icon only reports the tap. The banner stays on screen until the caller stops
            // drawing it.
            IconImage(R.drawable.ic_close, modifier = Modifier.clickableWithRipple { onContentTipClick() })
        }
    }
}
