/*
 * Shows a withdrawal-sent confirmation made of an illustration, a title, an explanation that ends
 * in a support e-mail address, and a button to close. Tapping the address calls onSupportMailClick
 * and the button calls onGotItClick; the dialog keeps no state of its own.
 */
package app.dialogs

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
import app.design.ColorPalette
import app.content.Button
import app.ui.icons.IconImage
import app.text.TextParts
import app.text.TextItem.ClickableTextItem
import app.text.TextItem.PlainTextItem
import app.ui.state.ActiveState
import app.resources.StringResource
import androidx.compose.material.Text
import com.quasavik.androidapp.R
import kotlin.Unit

@Composable
fun WithdrawalSentDialog(
    onSupportMailClick: () -> Unit,
    onGotItClick: () -> Unit
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The illustration comes first, and the title below is pushed 32dp down by its own top
        // padding.
        IconImage.drawIcon(
            iconRes = R.drawable.image_withdrawal_sended
        )
        Text(
            text = stringResource(R.string.withdrawal_sended_title),
            modifier = Modifier.padding(top = 32.dp),
            color = ColorPalette.colorWhite,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        // The address is a literal drawn in ivory and bold right after the plain explanation;
        // onSupportMailClick receives no argument, so the caller must supply the address itself
        // when opening mail.
        TextParts(
            textParts = listOf(
                PlainTextItem(text = stringResource(R.string.withdrawal_sended_text)),
                ClickableTextItem(
                    text = "support@app.example",
                    color = ColorPalette.colorIvory,
                    fontWeight = FontWeight.Bold,
                    onClick = onSupportMailClick
                )
            ),
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 12.dp)
        )
        // The button hands an ActiveState to its click handler; this lambda ignores it and only
        // forwards the tap to onGotItClick.
        Button(
            text = StringResource.fromRes(R.string.got_it_2),
            modifier = Modifier.padding(top = 40.dp),
            // Created once and kept across recompositions
            onClick = remember { { _: ActiveState -> onGotItClick() } }

        )
    }

}
