/*
 * Lays out a title and a subtitle above a row of two equal-width buttons. The first button is
 * wired to onCancelClick and the second to onSkipClick. It keeps no state, and each button just
 * forwards to its own callback, so dismissing the dialog and acting on the choice are left to the
 * caller.
 */
package app.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import com.quasavik.androidapp.R
import app.design.ColorPalette
import app.ui.state.ActiveState
import app.ui.state.ButtonConfig
import app.text.UiText
import exoplayer.Style.StyleSpec

@Composable
fun SkipTutorial(
    onCancelClick: () -> Unit,
    onSkipClick: () -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        Text(
            text = stringResource(R.string.skip_tutorial_title),
            modifier = Modifier,
            color = ColorPalette.colorWhite,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.skip_tutorial_subtitle),
            modifier = Modifier.padding(top = 12.dp),
            color = ColorPalette.colorWhite,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
        // The row is fixed at 40dp tall and sits 32dp below the subtitle. The 11dp spacing goes
        // between the two buttons, and each weight(1f) then gives them equal halves of the
        // remaining width.
        Row(
            modifier = Modifier
                .padding(top = 32.dp)
                .height(40.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp)
        ) {
            Button(
                config = ButtonConfig.TextButtonConfig.CloseTextButtonConfig,
                text = UiText.resource(R.string.cancel),
                onClick = { onCancelClick() },
                style = StyleSpec.Regular,
                initialState = ActiveState.ACTIVE,
                modifier = Modifier.weight(1f)
            )
            // Unlike the cancel button, this one passes no config or initialState, so it relies on
            // Button's default values for both. It also uses the bold style where cancel uses the
            // regular one.
            Button(
                text = UiText.resource(R.string.skip),
                onClick = { onSkipClick() },
                style = StyleSpec.Bold,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
