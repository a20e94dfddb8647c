/*
 * Renders the confirmation content for deleting a saved card: a centred question above a row
 * holding a cancel button and a delete button. It keeps no state and deletes nothing itself. Each
 * button only forwards its click to the callback the caller passed in, so the caller decides what
 * cancelling and deleting do.
 */
package app.ui.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import app.design.ColorPalette
import app.resources.StringResource
import app.ui.state.ButtonConfig
import com.quasavik.androidapp.R

@Composable
fun DeleteCardContent(onCancelClick: () -> Unit,
                      onDeleteClick: () -> Unit
) {
    Column {
        Text(text = stringResource(id = R.string.are_you_sure_delete_card), color = ColorPalette.colorBlack, fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        Row(modifier = Modifier
            .padding(top = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(13.dp)) {
            // weight(1f, true) on both buttons splits the row's leftover width evenly after the
            // 13dp gap. For example, a 300dp row gives each button (300 - 13) / 2 = 143.5dp.
            Button(text = StringResource.of(R.string.cancel), config = ButtonConfig.TextButtonConfig.CloseTextButtonConfig.instance, height = 40.dp, modifier = Modifier
                .weight(1f, true),  onClick = { onCancelClick() })
            // The rose (destructive) CancelTextButtonConfig marks this as the destructive action. Both buttons are 40dp high
            // so they line up in the row.
            Button(text = StringResource.of(R.string.delete), config = ButtonConfig.TextButtonConfig.CancelTextButtonConfig.instance, height = 40.dp, modifier = Modifier
                .weight(1f, true),  onClick = { onDeleteClick() })
        }
    }
}
