/*
 * Draws a centred row of two round social login icons above a divider row made of two lines around
 * the "or" label. Each icon passes its SocialNetworkType to the callback. The composable holds no
 * state of its own, and the chosen network is the only value it hands back to the caller.
 */
package app.profile8

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette.colorPending
import app.design.ColorPalette.colorRed
import app.share.SocialNetworkType
import app.ui.loading.createRoundClickable
import com.quasavik.androidapp.R

@Composable
fun SocialAuthButtons(
    onAuthBySocialNetworkClick: (SocialNetworkType) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Column aligns children to Start, so this row overrides that with CenterHorizontally
        // to centre the icons, which are 20dp apart.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both icons use 56dp for both size and createRoundClickable, and contentDescription
            // is null, so neither image carries a text label.
            Image(
                painter = painterResource(id = R.drawable.ic_login_by_facebook),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .createRoundClickable(56.dp) {
                        onAuthBySocialNetworkClick(SocialNetworkType.FACEBOOK)
                    }
            )
            Image(
                painter = painterResource(id = R.drawable.ic_login_by_google),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .createRoundClickable(56.dp) {
                        // Same as the first icon, but it reports GOOGLE.
                        onAuthBySocialNetworkClick(SocialNetworkType.GOOGLE)
                    }
            )
        }
        // This row keeps the Column's Start alignment, and the weighted spacers fill whatever
        // width the text and the 16dp gaps leave.
        Row(
            modifier = Modifier.padding(top = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) on both spacers splits the leftover width equally, and the 1dp height
            // with the colorPending background draws each one as a thin line.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .background(colorPending)
                    .weight(1f))
            Text(
                text = stringResource(id = R.string.or),
                color = colorRed,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
            // This mirrors the left spacer, so the label stays centred between two lines of equal
            // length.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .background(colorPending)
                    .weight(1f))
        }
    }
}
