/*
 * Builds the content of a two-button dialog: a centered message taken from the string resource
 * named to_delete_account_delete_active_members, above a row holding a cancel button and an
 * open-memberships button. The composable keeps no state of its own, and each button only calls
 * the matching lambda passed to show, so closing the dialog or navigating is up to the caller.
 */
package app.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import exoplayer.Style

object DeleteAccountDialog2 {
    @Composable
    fun show(onCancelClick: () -> Unit, onOpenMembershipsClick: () -> Unit) {
        Column {
            Text(
                text = stringResource(R.string.to_delete_account_delete_active_members),
                fontWeight = FontWeight.SemiBold,
                fontSize = 20.sp,
                color = ColorPalette.colorWhite,
                textAlign = TextAlign.Center
            )

            // spacedBy puts 8dp only between the two buttons, not at the row's edges, and the row
            // is held to 40dp tall.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(top = 16.dp).height(40.dp)
            ) {
                // Both buttons use weight(1f), so they split the width left after the gap evenly;
                // a 300dp row gives each 146dp.
                Button(
                    text = StringResource.of(R.string.cancel),
                    config = ButtonConfig.TextButtonConfig.CloseTextButtonConfig.instance,
                    modifier = Modifier.weight(1f),
                    onClick = {
                    onCancelClick()
                })

                // No config is passed here, so this button relies on Button's default config and
                // only sets a 13sp text size.
                Button(
                    text = StringResource.of(R.string.open_memberships),
                    style = Style.StyleSpec(fontSize = 13.sp),
                    modifier = Modifier.weight(1f),
                    onClick = {
                    onOpenMembershipsClick()
                })
            }
        }
    }
}
