/*
 * Renders the body of a delete-account confirmation: a large title and a smaller tip in white,
 * then a row with cancel and delete buttons side by side. Both outcomes go back to the caller
 * through onCancelClick and onDeleteClick, and the only local state is the delete button's active
 * state.
 */
package app.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import app.text.UiText
import exoplayer.Style.StyleSpec
import app.ui.state.ActiveState
import app.ui.state.ButtonConfig.TextButtonConfig.CloseTextButtonConfig
import com.quasavik.androidapp.R

@Composable
fun DeleteAccountDialogContent(onCancelClick: () -> Unit, onDeleteClick: () -> Unit) {
    Column {
        val color = ColorPalette.colorWhite
        // The positional arguments Modifier, color and 24.sp fill Material Text's modifier, color
        // and fontSize parameters in that order.
        Text(
            stringResource(R.string.are_you_sure_delete_account), Modifier, color,
            24.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center
        )
        Text(
            stringResource(R.string.delete_account_dialog_tip),
            Modifier.padding(top = 12.dp),
            color,
            13.sp,
            textAlign = TextAlign.Center
        )

        // Each button has weight(1f), so the two split the row width equally after the 11dp gap,
        // and both share the row's fixed 40dp height.
        Row(Modifier.padding(top = 24.dp).height(40.dp), horizontalArrangement = Arrangement.spacedBy(11.dp)) {
            // The cancel button gets its look from CloseTextButtonConfig and calls onCancelClick.
            Button(
                CloseTextButtonConfig,
                UiText.fromResource(R.string.cancel),
                { onCancelClick() },
                modifier = Modifier.weight(1f)
            )
            // remember keeps this state across recompositions, starting at ACTIVE; no code in this
            // file changes it after that.
            val stateActive = remember { mutableStateOf(ActiveState.ACTIVE) }
            // The delete button is driven by the remembered state rather than a fixed initial
            // state, and it calls onDeleteClick.
            Button(
                text = UiText.fromResource(R.string.delete),
                onClick = { onDeleteClick() },
                style = StyleSpec(fontSize = 13.sp),
                state = stateActive,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
