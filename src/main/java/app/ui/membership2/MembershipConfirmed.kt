/*
 * Renders a success screen: a centered icon, a semibold title, a subtitle that embeds userName,
 * and a button that forwards taps to onGetStartedClick. Elements stack top-down with top paddings
 * of 19, 8 and 27 dp. Apart from the remembered click lambda, the composable keeps no state, and
 * the caller owns what happens after the tap.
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
import androidx.compose.material.Text
import com.quasavik.androidapp.R

@Composable
fun MembershipConfirmed(userName: String, onGetStartedClick: () -> Unit) {
    // The Column gets a bare Modifier, so its size and outer padding come only from the layout
    // that hosts it.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconImage.drawIcon(
            iconRes = R.drawable.image_success_buy_membership,
        )
        Text(
            text = stringResource(R.string.membership_confirmed),
            color = ColorPalette.colorWhite,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(top = 19.dp)
        )
        // userName is passed as the format argument of membership_confirmed_subtitle. If that
        // string has no placeholder, the extra argument is ignored and the name is not shown.
        Text(
            text = stringResource(R.string.membership_confirmed_subtitle, userName),
            color = ColorPalette.colorWhite,
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            modifier = Modifier.padding(top = 8.dp)
        )
        // Keyed on onGetStartedClick, so every tap calls the lambda the caller passed most
        // recently.
        Button(
            text = StringResource.fromRes(R.string.get_started),
            // Remembered per onGetStartedClick instance
            onClick = remember(onGetStartedClick) { { onGetStartedClick() } },
            modifier = Modifier.padding(top = 27.dp)
        )
    }
}
