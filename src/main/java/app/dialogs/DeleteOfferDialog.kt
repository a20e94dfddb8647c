/*
 * Builds the content of a confirmation dialog for deleting an offer: a bold centered question
 * above a row with cancel and delete buttons of equal width. Nothing is remembered between
 * compositions, and the buttons only forward clicks to the two lambdas given to show, leaving
 * dismissal and the deletion itself to the caller.
 */
package app.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import app.ui.state.ButtonConfig
import com.quasavik.androidapp.R
import app.content.Button
import app.resources.StringResource
import app.design.ColorPalette

object DeleteOfferDialog {
    @Composable
    fun show(onCancelClick: () -> Unit, onDeleteClick: () -> Unit) {
        Column {
            // align centers the text box within the Column, while textAlign centers each wrapped
            // line inside that box; a message that wraps needs both to look centered.
            Text(
                text = stringResource(R.string.are_you_sure_delete_offer),
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp,
                color = ColorPalette.colorWhite,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center
            )

            // The row has no fixed height of its own; its height follows from the 40dp passed to
            // each Button below.
            Row(
                horizontalArrangement = Arrangement.spacedBy(13.dp),
                modifier = Modifier.padding(top = 24.dp)
            ) {
                // weight(1f) on both buttons shares the width left after the 13dp gap equally.
                Button(text = StringResource.of(R.string.cancel),
                    config = ButtonConfig.TextButtonConfig.CloseTextButtonConfig.instance,
                    height = 40.dp,
                    modifier = Modifier.weight(1f), onClick = { onCancelClick() })

                // The delete action gets SkipStyledButtonConfig, so it is styled differently from
                // the cancel button beside it.
                Button(text = StringResource.of(R.string.delete),
                    config = ButtonConfig.TextButtonConfig.SkipStyledButtonConfig.instance,
                    height = 40.dp,
                    modifier = Modifier.weight(1f), onClick = { onDeleteClick() })
            }
        }
    }
}
