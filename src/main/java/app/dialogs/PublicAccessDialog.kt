/*
 * Renders the body of a dialog whose content comes entirely from a ThanksForMediaAnswer value: an
 * animation, a title and a subtitle from that value's resources, then a row of buttons. The state
 * also controls two optional parts: a "dont ask again" checkbox appears only for
 * RequesterMakePublic, and the secondary button is left out for CreatorCantMakePublic. The
 * checkbox value lives in local remembered state. It reaches the caller through
 * onCheckedStateChange and again through the primary button's callback, together with the state
 * that was shown.
 */
package app.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieCompositionSpec as AnimationSpec
import com.airbnb.lottie.compose.LottieAnimation as AnimationView
import com.airbnb.lottie.compose.rememberLottieComposition as rememberAnimationComposition
import app.design.ColorPalette
import app.content.Button
import app.resources.StringResource
import app.text.StyledText
import app.ui.state.ActiveState
import app.ui.state.ButtonConfig.StyledButtonConfig.DismissFilledButtonConfig
import app.ui.textfield.InputField
import com.quasavik.androidapp.R
import kotlin.Unit

@Composable
fun PublicAccessDialog(
    state: ThanksForMediaAnswer,
    onCancelClick: () -> Unit,
    onCheckedStateChange: (isChecked: Boolean) -> Unit,
    onButtonClick: (isChecked: Boolean, state: ThanksForMediaAnswer) -> Unit
) {

    // Starts unchecked and survives recomposition, but is back to false whenever the dialog leaves
    // and re-enters composition; for states other than RequesterMakePublic nothing here touches
    // it, so onButtonClick then receives false.
    val checkState = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 250dp height reserves the animation's space, so the text below does not shift
        // while the composition, null until loaded, is still being read from the raw resource.
        Box(
            modifier = Modifier.height(250.dp)
        ) {
            AnimationView(
                composition = rememberAnimationComposition(AnimationSpec.RawRes(state.animationRes)).value,
                modifier = Modifier
            )
        }
        StyledText(
            text = StringResource.fromResWithArgs(state.titleRes),
            color = ColorPalette.colorWhite,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        StyledText(
            text = StringResource.fromResWithArgs(state.subtitleRes),
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 12.dp)
        )
        if (state == ThanksForMediaAnswer.RequesterMakePublic) {
            InputField(
                label = stringResource(R.string.dont_ask_again),
                checked = checkState,
                labelStart = false,
                onCheckedChange = onCheckedStateChange,
                trailingModifier = Modifier
                    .padding(top = 20.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            modifier = Modifier.padding(
                top = 32.dp
            )
        ) {
            // Every state except CreatorCantMakePublic must carry a non-null secondaryButtonRes,
            // since the !! below throws otherwise; this button only reports a cancel, without the
            // checkbox value.
            if (state != ThanksForMediaAnswer.CreatorCantMakePublic) {
                Button(
                    text = StringResource.fromRes(state.secondaryButtonRes!!),
                    config = DismissFilledButtonConfig.instance,
                    onClick = { onCancelClick() },
                    modifier = Modifier.weight(1f)
                )
            }
            // Both buttons take weight 1f, so when the secondary one is present they split the
            // row's width equally; this one hands back the current checkbox value and the same
            // state the dialog was drawn with, so one callback serves every variant.
            Button(
                text = StringResource.fromResWithArgs(state.primaryButtonRes),
                onClick = {
                    onButtonClick(checkState.value, state)
                },
                initialState = ActiveState.ACTIVE,
                modifier = Modifier.weight(1f)
            )
        }
    }

}
