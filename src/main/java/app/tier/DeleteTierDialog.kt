/*
 * Lays out a centered confirmation block for deleting a tier: a bold title, a smaller subtitle and
 * a row of two equal-width buttons. It holds no state of its own; Cancel forwards to onCloseClick
 * and Delete to onDeleteClick, so the caller decides how to dismiss the dialog and whether to
 * carry out the deletion.
 */
package app.tier

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette.colorBlack
import app.ui.state.ButtonConfig
import exoplayer.Style
import app.resources.StringResource
import com.quasavik.androidapp.R

@Composable
fun ShowDeleteTierDialog(
    onCloseClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.delete_tier),
            color = colorBlack,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = stringResource(id = R.string.delete_tier_subtitle),
            color = colorBlack,
            fontSize = 13.sp,
            modifier = Modifier.padding(top = 8.dp)
        )
        // The row is fixed at 40dp high, and spacedBy leaves 11dp between the buttons; each
        // button's weight of 1f splits the remaining width evenly between the two.
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .height(height = 40.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp)
        ) {
            // Cancel is declared first, so it sits on the start side of the row; each click calls
            // onCloseClick with no arguments.
            Button(
                config = ButtonConfig.TextButtonConfig.CloseTextButtonConfig,
                text = StringResource(R.string.cancel),
                onClick = { onCloseClick() },
                style = Style.StyleSpec.Regular,
                modifier = Modifier.weight(weight = 1f)
            )
            // Delete uses the primary (Skip) config and Cancel the muted Close config.
            Button(
                config = ButtonConfig.TextButtonConfig.SkipButtonConfig,
                text = StringResource(R.string.delete),
                onClick = { onDeleteClick() },
                style = Style.StyleSpec.Regular,
                modifier = Modifier.weight(weight = 1f)
            )
        }
    }
}
