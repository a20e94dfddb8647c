/*
 * Draws the area under the PIN field: an optional incorrect-code label, then either the resend
 * countdown or a clickable resend link. It reads the three MutableStates created in
 * AuthFragment.bindViews. Writes to them from PinErrorObserver, ResendTimerAction and the timer
 * recompose this content.
 */
package app.auth.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.LabelText
import app.design.ColorPalette as AppColors
import com.quasavik.androidapp.R

@Composable
fun EnterCodeContent(
    resendState: MutableState<ResendState>,
    countdownSeconds: MutableState<String>,
    owner: AuthFragment,
    showError: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
    ) {
        // The label and its 16 dp gap appear only while showError is true.
        if (showError.value) {
            LabelText(
                text = stringResource(R.string.incorrect_code_try_again)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        when (resendState.value) {
            ResendState.COUNTER -> {
                // The countdown string is formatted into resend_code_in. AuthFragment starts it at
                // "60".
                Text(
                    text = stringResource(
                        R.string.resend_code_in,
                        countdownSeconds.value
                    ),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = AppColors.countdownTextColor,
                    fontSize = 13.sp
                )
            }
            ResendState.BUTTON -> {
                // A new SendCodeAction is built on each recomposition. A tap sends the request
                // that matches the fragment's screen type.
                Text(
                    text = stringResource(R.string.resend_code),
                    modifier = Modifier
                        .clickable(onClick = SendCodeAction(owner, resendState, countdownSeconds))
                        .align(Alignment.CenterHorizontally),
                    color = AppColors.resendLinkColor,
                    fontSize = 13.sp
                )
            }
            else -> {}
        }
    }
}
