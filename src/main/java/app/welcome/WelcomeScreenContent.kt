/*
 * Shows the app's welcome screen: a photo slideshow that crossfades in the background, a gradient
 * band across the top, a logo row, a welcome message, sign-up and log-in buttons, and a promocode
 * link. WelcomeImage owns the slideshow state and its timer. welcomeScreen stacks the layers in a
 * Box and passes each user action to the callback the caller supplies. None of the screen's
 * navigation happens here, so the caller decides what each tap does.
 */
package app.welcome

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import app.design.ColorPalette.Gradients
import app.text.UiText
import app.ui.header.HeaderIconButton
import app.ui.loading.clickableWithRipple
import app.ui.state.ActiveState
import exoplayer.Style.StyleSpec.Companion.Custom as ButtonTextConfig
import app.ui.state.ButtonConfig
import kotlinx.coroutines.delay
import com.quasavik.androidapp.R

/**
 * Cycles through three bundled photos, with the timer and index held inside this composable. When
 * it leaves composition, the loop is cancelled and the remembered index is lost, so it starts
 * again from the first photo when it returns.
 */
@OptIn(ExperimentalAnimationApi::class)
@SuppressLint("UnusedCrossfadeTargetStateParameter")
@Composable
fun WelcomeImage(modifier: Modifier = Modifier) {
    val images = listOf(
        R.drawable.photo_1_reduced,
        R.drawable.photo_2_reduced,
        R.drawable.photo_3_reduced
    )
    // Indexes into images, so it must stay within 0 until images.size; the wrap in the loop below
    // keeps it there.
    var imageIndex by remember { mutableStateOf(0) }

    // Switches to the next image every 5 seconds, wrapping around at the end
    LaunchedEffect(true) {
        // The effect's key is a constant, so the loop starts once per composition entry and is
        // never restarted by recomposition.
        while (true) {
            delay(5000)
            // With three images the sequence is 0, 1, 2, 0 and so on, one step per 5000 ms.
            imageIndex = if (imageIndex == images.size - 1) 0 else imageIndex + 1
        }
    }

    // Fade-in and fade-out both last 2500 ms, so each crossfade takes half of the 5-second cycle.
    // The content lambda draws from its own index rather than imageIndex, so the outgoing photo
    // keeps its drawable while it fades.
    AnimatedContent(
        targetState = imageIndex,
        modifier = modifier,
        transitionSpec = {
            fadeIn(animationSpec = tween(2500)) with
                    fadeOut(animationSpec = tween(2500))
        }
    ) { index ->
        Image(
            painter = painterResource(images[index]),
            contentDescription = "",
            modifier = Modifier
        )
    }
}

/**
 * Sign-up, log-in, promocode and terms taps are each sent straight to their callback.
 */
@Composable
fun welcomeScreen(
    openSignUp: () -> Unit = {},
    openLogIn: () -> Unit = {},
    openPromocodeDialog: () -> Unit = {},
    openTerms: () -> Unit = {},
    onDebugMenuClick: () -> Unit
) {
    // Box draws its children in order, so the photo is at the back, the gradient band covers its
    // top, and the column sits above both.
    Box(modifier = Modifier.fillMaxSize()) {

        WelcomeImage(modifier = Modifier.align(Alignment.Center))

        // This empty 200 dp band only provides a gradient behind the logo row, so the logo stays
        // readable over any photo.
        Box(
            modifier = Modifier
                .background(Gradients.tertiaryGradient)
                .fillMaxWidth()
                .height(200.dp)
        ) {
        }

        Column(
            modifier = Modifier.padding(top = 55.dp, bottom = 40.dp)
        ) {
            // Logo
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp)
            ) {
                // Invisible copy of the header button keeps the logo centered
                HeaderIconButton(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .alpha(0f)
                )

                // With weight(1f), the logo takes whatever width the two equal-sized header
                // buttons leave.
                Image(
                    painter = painterResource(R.drawable.logo_with_text),
                    contentDescription = null,
                    modifier = Modifier.weight(1f)
                )

                HeaderIconButton(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    onClick = openTerms
                )
            }

            // The weighted spacer takes the column's leftover height, pushing the text, buttons
            // and promocode link down from the logo.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(R.string.welcome_text),
                color = ColorPalette.primaryText,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 37.5.dp)
            )

            Text(
                text = stringResource(R.string.welcome_text_hint),
                color = ColorPalette.primaryText,
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp),
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each onClick is remembered against its callback, so the button receives the same
                // lambda across recompositions until the callback itself changes. The state is
                // created once and is never changed here.
                Button(
                    text = UiText.fromResource(R.string.sign_up),
                    onClick = remember(openSignUp) { { openSignUp() } },
                    style = ButtonTextConfig(fontWeight = FontWeight.SemiBold),
                    state = remember { mutableStateOf(ActiveState.ACTIVE) },
                    modifier = Modifier.weight(1f)
                )

                // No state is passed here, so this button relies on Button's default; the two
                // buttons split the row width evenly.
                Button(
                    config = ButtonConfig.StyledButtonConfig.DismissFilledButtonConfig.instance,
                    text = UiText.fromResource(R.string.log_in),
                    onClick = remember(openLogIn) { { openLogIn() } },
                    style = ButtonTextConfig(
                        color = ColorPalette.primaryText,
                        fontWeight = FontWeight.SemiBold
                    ),
                    modifier = Modifier.weight(1f)
                )
            }

            // The padding comes before the clickable modifier, so the tappable area is the lower
            // 55 dp of the 70 dp box and spans the full width.
            Box(
                modifier = Modifier
                    .height(70.dp)
                    .padding(top = 15.dp)
                    .fillMaxWidth()
                    .clickableWithRipple(remember(openPromocodeDialog) { { openPromocodeDialog() } })
            ) {
                // The resource text is uppercased at display time, so the stored string does not
                // need to be in capitals.
                Text(
                    text = stringResource(R.string.i_have_promocode).uppercase(),
                    color = ColorPalette.accentText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
    }
}
