/*
 * Shows a short wallet notice with a bold centred title, a one-sentence description whose middle
 * part is a tappable link, and a full-width dismiss button. The two callbacks are independent: the
 * link calls onOpenWebClick and the button calls onCancelClick, and nothing else here invokes
 * either.
 */
package app.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.content.Button
import app.resources.StringResource
import app.text.StyledText
import app.text.TextParts
import app.text.TextItem.ClickableTextItem
import app.text.TextItem.PlainTextItem
import app.ui.state.ButtonConfig
import com.quasavik.androidapp.R
import kotlin.Unit

@Composable
fun TegoWalletDialog(
    onOpenWebClick: () -> Unit,
    onCancelClick: () -> Unit
) {

    // Children are aligned to the start by default, so the title and description centre themselves
    // with align, while the button instead fills the width inside its side padding.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StyledText(
            text = StringResource.Res(R.string.tego_wallet_dialog_title),
            color = ColorPalette.colorWhite,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // The sentence is built in order from three separate string resources; a space is added
        // only after the first part, so the second and third are joined directly and any spacing
        // between them must come from the third resource's own text.
        TextParts(
            listOf(
                PlainTextItem(
                    text = stringResource(R.string.tego_wallet_dialog_desc_1) + " "
                ),
                ClickableTextItem(
                    text = stringResource(R.string.tego_wallet_dialog_desc_2),
                    onClick = onOpenWebClick
                ),
                PlainTextItem(
                    text = stringResource(R.string.tego_wallet_dialog_desc_3)
                ),
            ),
            color = ColorPalette.colorWhite,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 12.dp)
                .align(Alignment.CenterHorizontally)

        )
        // Besides the dismiss styling, the 40dp corner radius and the 16dp side padding shape this
        // button; tapping it only calls onCancelClick.
        Button(
            config = ButtonConfig.StyledButtonConfig.DismissFilledButtonConfig,
            text = StringResource.fromRes(R.string.tego_wallet_dialog_btn_txt),
            cornerRadius = 40.dp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 24.dp
                ),
            onClick = { onCancelClick() }
        )
    }

}
