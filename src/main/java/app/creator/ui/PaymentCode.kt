/*
 * Renders a centered column that shows a code string with instructions, a copy button and a send
 * button. The composable holds no state: the code and network type come in as parameters, and the
 * buttons only forward events to the caller. The copy button passes the displayed code back
 * through onCopyClick, while the send button calls onSendCodeClick with no arguments.
 */
package app.creator.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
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
import app.share.SocialNetworkType
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.text.UiText
import app.ui.state.ActiveState
import app.content.Button
import com.quasavik.androidapp.R

/**
 * onCopyClick receives the same code string that is displayed, because the button's lambda
 * captures the code parameter.
 */
@Composable
fun PaymentCodeContent(
    code: String,
    type: SocialNetworkType,
    onCopyClick: (String) -> Unit,
    onSendCodeClick: () -> Unit
) {
    // Children stack vertically and are centered horizontally; the vertical gaps come from top
    // padding on each child, not from an arrangement.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.link_your_account),
            color = ColorPalette.colorGray,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 13.dp)
        )
        // type.title is passed as the format argument of the string resource, so the instruction
        // text names the selected network.
        Text(
            text = stringResource(id = R.string.Copy_your_unique_code_below, type.title),
            color = ColorPalette.colorGray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 12.dp)
        )
        Text(
            text = stringResource(id = R.string.your_code),
            color = ColorPalette.colorMist,
            fontSize = 13.sp,
            modifier = Modifier.padding(top = 32.dp)
        )
        // The code is shown as given, with no formatting or truncation, in the largest font in
        // this column.
        Text(
            text = code,
            color = ColorPalette.colorGray,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = 4.dp)
        )
        // The size is fixed at 152 by 40 dp whatever the label length, so a longer translated
        // label does not widen the button.
        OutlinedButton(
            onClick = { onCopyClick(code) },
            modifier = Modifier
                .padding(top = 16.dp)
                .height(40.dp)
                .width(152.dp),
            shape = AppShapes.buttonShape,
            border = BorderStroke(1.dp, ColorPalette.colorButtonBorder),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = ColorPalette.colorButtonBackground)
        ) {
            Row {
                // contentDescription is null, so accessibility services skip the icon and read
                // only the text label beside it.
                Image(
                    painter = painterResource(id = R.drawable.ic_copy),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                Text(
                    text = stringResource(id = R.string.copy),
                    color = ColorPalette.colorGray,
                    fontSize = 13.sp,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
        // Starts in ActiveState.ACTIVE; the wrapping lambda calls onSendCodeClick without passing
        // any value to the caller.
        Button(
            text = UiText.fromResource(R.string.send_code),
            onClick = { onSendCodeClick() },
            initialState = ActiveState.ACTIVE,
            modifier = Modifier.padding(top = 40.dp)
        )
    }
}
