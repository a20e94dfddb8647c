/*
 * Builds the body of a prompt that confirms cancelling a request, as one vertical column: a
 * centred title, a centred question, a "don't ask again" checkbox and a row of two buttons. It
 * keeps no state of its own. Each user action goes straight to one of the three caller lambdas, so
 * the caller decides what closing, cancelling and the checkbox choice do.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.ui.state.ButtonConfig.TextButtonConfig.CancelTextButtonConfig
import app.ui.state.ButtonConfig.TextButtonConfig.CloseTextButtonConfig
import app.ui.textfield.InputField
import exoplayer.Style.StyleSpec
import app.text.UiText
import app.design.ColorPalette.colorWhite as ColorCheckbox
import app.design.ColorPalette.colorWhite as ColorWhite
import com.quasavik.androidapp.R

@Composable
fun ShowCancelRequest(onCloseClick: () -> Unit,
                      onCheckedStateChange: (Boolean) -> Unit,
                      onCancelClick: () -> Unit,
) {
    Column {
        Text(
            text = stringResource(R.string.cancel_request),
            color = ColorWhite,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Text(
            text = stringResource(R.string.are_you_sure_cancel_request),
            color = ColorWhite,
            fontSize = 13.sp,
            modifier = Modifier.padding(start = 0.dp, top = 12.dp).align(Alignment.CenterHorizontally)
        )
        // Each checkbox toggle goes unchanged to onCheckedStateChange. ColorCheckbox is an import
        // alias of the same colorWhite entry as ColorWhite, so the checkbox and the texts share
        // one colour.
        InputField(
            text = stringResource(R.string.dont_ask_again),
            checked = false,
            onCheckedChange = onCheckedStateChange,
            labelStart = false,
            color = ColorCheckbox,
            modifier = Modifier.padding(top = 28.dp),
        )

        // Both buttons carry weight(1f), so they split whatever width is left after the 11dp gap
        // equally. For example, a 300dp row gives each button (300 - 11) / 2 = 144.5dp, and the
        // fixed 40dp height applies to both.
        Row(
            modifier = Modifier.padding(top = 28.dp).height(40.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp),
        ) {
            Button(
                config = CloseTextButtonConfig,
                text = UiText.resource(R.string.close),
                onClick = { onCloseClick() },
                style = StyleSpec.Regular,
                modifier = Modifier.weight(1f),
            )

            // This button only invokes onCancelClick; any dismissal afterwards is left to the
            // caller.
            Button(
                config = CancelTextButtonConfig,
                text = UiText.resource(R.string.cancel),
                onClick = { onCancelClick() },
                style = StyleSpec.Regular,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
