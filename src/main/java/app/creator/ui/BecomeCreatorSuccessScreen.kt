/*
 * Shows the screen that confirms the user has become a creator. It stacks, centered, a success
 * animation, a title, a subtitle and a share button. The screen holds no state of its own. A click
 * on the button only calls the caller's onShareClick, so the caller decides what sharing does.
 */
package app.creator.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.design.ColorPalette
import app.content.Button
import app.resources.StringResource
import app.ui.state.ActiveState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.quasavik.androidapp.R

/**
 * Creator success screen shown after becoming creator.
 */
@Composable
fun showBecomeCreatorSuccess(onShareClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.size(250.dp)) {
            // The composition is null until the raw resource has loaded, and nothing is drawn
            // until then; the fixed 250dp box keeps the text from shifting when it appears.
            LottieAnimation(
                composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.success_become_creator)).value,
                modifier = Modifier
            )
        }

        Text(
            text = stringResource(R.string.success_become_creator_title),
            color = ColorPalette.colorBlue,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The 12dp top padding separates the subtitle from the bold title above it.
        Text(
            modifier = Modifier.padding(top = 12.dp),
            text = stringResource(R.string.success_become_creator_subtitle),
            color = ColorPalette.colorBlue,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        // The button starts in the ACTIVE state and calls onShareClick again on every click.
        Button(
            text = StringResource.fromRes(R.string.share_profile),
            onClick = { onShareClick() },
            initialState = ActiveState.ACTIVE,
            modifier = Modifier.padding(top = 32.dp)
        )
    }
}
