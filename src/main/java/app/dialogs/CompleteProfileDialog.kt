/*
 * Renders the content of a prompt asking the user to complete their profile: an info icon,
 * centered gray explanatory text, a "don't ask again" toggle, and a row with cancel and continue
 * buttons. It holds no state of its own. Each user action is passed to one of the caller's three
 * lambdas, so the caller decides what cancel, continue and the toggle do.
 */
package app.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import exoplayer.Style.StyleSpec
import app.ui.state.ActiveState
import app.ui.state.ButtonConfig
import app.ui.textfield.InputField
import app.text.StyledText
import app.text.showStyledText
import app.content.Button
import com.quasavik.androidapp.R
import app.ui.icons.IconImage

@Composable
internal fun CompleteProfileDialog(
    onCancelClick: () -> Unit,
    onCheckedStateChange: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        IconImage.drawIcon(
            iconRes = R.drawable.ic_no_socials_accounts_info,
        )

        showStyledText(
            text = StyledText.fromResource(R.string.complete_profile_dialog_sub),
            color = ColorPalette.colorGray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 24.dp),
        )

        // checked is fixed at false here, and a new value is only reported through
        // onCheckedStateChange, so the caller has to keep the choice. align(Start) places this
        // toggle at the left edge while the rest of the column stays centered.
        InputField(
            text = stringResource(R.string.dont_ask_again),
            checked = false,
            onCheckedChange = onCheckedStateChange,
            labelStart = false,
            color = ColorPalette.colorTextPrimary,
            modifier = Modifier
                .padding(top = 28.dp)
                .align(Alignment.Start),
        )

        // Both buttons take weight 1f, so they split the row's width equally after the 13 dp gap,
        // and the row is fixed at 40 dp high.
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .height(40.dp),
            horizontalArrangement = Arrangement.spacedBy(13.dp),
        ) {
            Button(
                config = ButtonConfig.TextButtonConfig.CloseButtonConfig,
                text = StyledText.fromResource(R.string.cancel),
                onClick = { onCancelClick() },
                modifier = Modifier.weight(1f),
            )
            // Continue sets its style and initial active state explicitly, while cancel takes its
            // look from the close-button config.
            Button(
                text = StyledText.fromResource(R.string.compete_profile),
                onClick = { onContinueClick() },
                style = StyleSpec.Light,
                initialState = ActiveState.ACTIVE,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
