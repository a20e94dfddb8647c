/*
 * Lays out a centred column of welcome text, sign-up and log-in buttons, two social-login icons
 * and a promo-code link, and passes each tap to a callback from the caller. It keeps no state of
 * its own. The caller decides what each action does, and SocialNetworkType tells the single social
 * callback which icon was tapped.
 */
package app.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import com.quasavik.androidapp.R
import app.ui.loading.createRoundClickable as roundClickable
import app.modifier.simpleClickable
import app.share.SocialNetworkType
import app.ui.state.ButtonConfig
import exoplayer.Style.StyleSpec as ButtonTextStyle

/**
 * Every callback defaults to an empty lambda, so a caller or preview can pass only the ones it
 * handles, and taps on the others then do nothing.
 */
@Composable
fun WelcomeContent(
    onSignUp: () -> Unit = {},
    onLogIn: () -> Unit = {},
    onPromo: () -> Unit = {},
    onSocialLogin: (SocialNetworkType) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Vertical gaps come from each child's top padding, not from an Arrangement, so moving a child
    // means rechecking its padding.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only this heading gets horizontal padding, so its wrapped lines stay 21 dp in from each
        // side.
        Text(
            text = stringResource(R.string.welcome_text),
            modifier = Modifier.padding(horizontal = 21.dp),
            color = ColorPalette.neutral_0,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(R.string.welcome_text_hint),
            modifier = Modifier.padding(top = 12.dp),
            color = ColorPalette.neutral_0,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
        // The sign-up button uses Button's default config, while the log-in button below sets
        // DismissFilledButtonConfig and its own text colour.
        Button(
            text = app.resources.StringResource.StorageResource(R.string.sign_up),
            onClick = { onSignUp() },
            style = ButtonTextStyle.Custom(fontWeight = FontWeight.SemiBold),
            modifier = Modifier
                .padding(top = 24.dp),
        )
        Button(
            text = app.resources.StringResource.StorageResource(R.string.log_in),
            onClick = { onLogIn() },
            config = ButtonConfig.StyledButtonConfig.DismissFilledButtonConfig.instance,
            style = ButtonTextStyle.Custom(
                color = ColorPalette.neutral_0,
                fontWeight = FontWeight.SemiBold,
            ),
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
        )
        Text(
            text = stringResource(R.string.or_just_use),
            modifier = Modifier.padding(top = 24.dp),
            color = ColorPalette.neutral_0,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        // spacedBy(20.dp) puts 20 dp between the two 56 dp icons, so the row's content is 56 + 20
        // + 56 = 132 dp wide.
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each icon passes its own SocialNetworkType to the shared onSocialLogin, so the
            // caller branches on the type rather than getting one callback per network.
            Image(
                painter = painterResource(R.drawable.ic_login_by_facebook),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .roundClickable(radius = 40.dp, onClick = { onSocialLogin(SocialNetworkType.FACEBOOK) }),
            )
            Image(
                painter = painterResource(R.drawable.ic_login_by_google),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .roundClickable(radius = 40.dp, onClick = { onSocialLogin(SocialNetworkType.GOOGLE) }),
            )
        }

        // Kotlin's uppercase() uses the invariant locale, so the label is capitalised the same way
        // on every device while the string resource keeps its normal case.
        Text(
            text = stringResource(R.string.i_have_promocode).uppercase(),
            modifier = Modifier
                .padding(top = 20.dp)
                .simpleClickable(onClick = { onPromo() }),
            color = ColorPalette.neutral_300,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }
}
