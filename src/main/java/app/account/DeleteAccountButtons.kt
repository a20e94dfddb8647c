/*
 * Lays out the account-deletion choices in a full-width column with 12 dp between the buttons.
 * Each tap is forwarded to the caller's callback, so this composable holds no state of its own.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.Button
import app.text.UiText
import app.ui.state.ButtonConfig
import com.quasavik.androidapp.R

/** DeleteAccountActions' two buttons, stacked: write to support ([onMailClick]), then delete the account ([onDeleteClick]). */
@Composable
fun DeleteAccountButtons(modifier: Modifier, onMailClick: () -> Unit, onDeleteClick: () -> Unit) =
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Uses the cancel text style. The tap goes through a fresh lambda, so onMailClick is read
        // only when the button is pressed.
        Button(config = ButtonConfig.TextButtonConfig.CancelTextButtonConfig, text = UiText.resource(R.string.contact_support), onClick = { onMailClick() })
        // No config is passed, so this button takes Button's default config.
        Button(text = UiText.resource(R.string.delete_account_), onClick = { onDeleteClick() })
    }
