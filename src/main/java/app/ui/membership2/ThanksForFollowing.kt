/*
 * Builds a centered thank-you screen: an icon, a semibold title and a subtitle, then two buttons
 * stacked below them. The primary button forwards taps to onViewClick. The dismiss-styled button
 * forwards taps to onSkipClick. The composable holds no state of its own, so the caller decides
 * what each choice does.
 */
package app.ui.membership2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import app.ui.icons.IconImage
import app.resources.StringResource
import app.ui.state.ButtonConfig
import androidx.compose.material.Text
import com.quasavik.androidapp.R

@Composable
fun ThanksForFollowing(onViewClick: () -> Unit, onSkipClick: () -> Unit) {
    // The Column gets a bare Modifier, so its width and outer spacing come entirely from the
    // enclosing layout.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconImage.drawIcon(
            iconRes = R.drawable.ic_after_following_view_all_memberships,
        )
        // Here the title sits 21 dp below the icon, while MembershipConfirmed uses 19 dp.
        Text(
            text = stringResource(R.string.thanks_for_following),
            color = ColorPalette.colorWhite,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(top = 21.dp)
        )
        // Unlike the subtitle in MembershipConfirmed, this one takes no format arguments. It is
        // center-aligned so wrapped lines stay balanced under the title.
        Text(
            text = stringResource(R.string.thanks_for_following_subtitle),
            color = ColorPalette.colorWhite,
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            modifier = Modifier.padding(top = 8.dp)
        )
        // Every tap calls the onViewClick most recently passed in.
        Button(
            text = StringResource.fromRes(R.string.view_memberships_tiers),
            // Remembered, keyed on the callback
            onClick = remember(onViewClick) { { onViewClick() } },
            modifier = Modifier.padding(top = 27.dp)
        )
        // Also keyed on its callback, so a new onSkipClick from the caller replaces the one
        // bound earlier.
        Button(
            config = ButtonConfig.StyledButtonConfig.DismissFilledButtonConfig,
            text = StringResource.fromRes(R.string.skip),
            onClick = remember(onSkipClick) { { onSkipClick() } },
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
