/*
 * Shows the outcome of attaching a card: the result's icon and title, a body text and a continue
 * button. The result value supplies the icon, title and body resources. The when block chooses how
 * the body is drawn: plain text for Success, and for Error a plain sentence followed by a
 * clickable support address. Both clicks go straight to the caller's callbacks, so this composable
 * keeps no state.
 */
package app.ui.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import app.ui.icons.IconImage
import app.resources.StringResource
import app.text.TextItem
import app.text.TextParts
import bottomsheet.SheetItem
import com.quasavik.androidapp.R

@Composable
fun PaymentMessageContent(type: SheetItem.AttachCardResultSheet.AttachCardResult ,
                          onContinueClick: () -> Unit,
                          onSupportMailClick: () -> Unit) {
    Column ( horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconImage.drawIcon(type.iconRes)

        Text(text = stringResource(id = type.titleRes),
            color = ColorPalette.colorBlack,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 30.dp))

        // Only the body differs between outcomes; the icon, title and button are shared by both.
        when (type) {
            SheetItem.AttachCardResultSheet.AttachCardResult.Success -> {
                Text(text = stringResource(id = type.textRes),
                    color = ColorPalette.colorBlack,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 12.dp))
            }

            SheetItem.AttachCardResultSheet.AttachCardResult.Error -> {
                // The items go to TextParts in this order, so the plain sentence comes first. The
                // leading space in the clickable item separates it from that sentence, and tapping
                // it calls onSupportMailClick.
                val textList = listOf(
                    TextItem.PlainTextItem(text = stringResource(id = type.textRes)),
                    TextItem.ClickableTextItem(text = " support@mail.example", color = ColorPalette.colorGreen, fontWeight = FontWeight.Bold, onClick = onSupportMailClick))
                TextParts(textParts = textList, color = ColorPalette.colorBlack, fontSize = 16.sp, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 12.dp))
            }
        }

        // This button is shown for both outcomes, so onContinueClick handles moving on after
        // success and after error alike.
        Button(text = StringResource.of(R.string.continue_), modifier = Modifier.padding(top = 40.dp), onClick = { onContinueClick() })
    }
}
