/*
 * Shows the intro for connecting a new card: an illustration, a fixed title, a body text chosen by
 * the payout type, and a continue button. The only input that varies is type, whose textRes
 * selects the body string. The button click goes straight to onContinueClick, and nothing else
 * happens here.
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
import bottomsheet.SheetItem
import com.quasavik.androidapp.R

@Composable
fun NewCardContent(onContinueClick: () -> Unit, type: SheetItem.PayoutSheet.PayoutType) {
    Column (
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        IconImage.drawIcon(iconRes = R.drawable.image_attach_card)
        Text(text = stringResource(id = R.string.new_card_connection),
            color = ColorPalette.colorBlack,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 30.dp))
        // Only this text depends on type; the title above is the same for every payout type.
        Text(text = stringResource(id = type.textRes),
            color = ColorPalette.colorBlack,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 12.dp))
        // Uses Button's default config and height, unlike the two buttons in DeleteCardContent.
        // The 40dp top padding separates it from the body text.
        Button(text = StringResource.of(R.string.continue_with_1_test_payment), modifier = Modifier.padding(top = 40.dp), onClick = { onContinueClick() })
    }
}
