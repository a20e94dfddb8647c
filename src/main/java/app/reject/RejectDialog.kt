/*
 * Builds the body of a reject-request dialog: a centered title and hint, a text field for the
 * reason, and a row with Close and Decline buttons. The reason lives in a remembered MutableState
 * that the field updates on every edit. Decline reads that state when it is tapped and passes the
 * text to onDeclineClick. Close calls onCancelClick and drops whatever was typed. The column
 * aligns its children to the start, so the two text lines center themselves with their own align
 * modifiers.
 */
package app.reject

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import app.resources.StringResource
import app.text.StyledText
import app.ui.inputtext.InputText
import app.ui.state.ButtonConfig.TextButtonConfig.CancelTextButtonConfig
import app.ui.state.ButtonConfig.TextButtonConfig.CloseTextButtonConfig
import app.ui.state.ActiveState
import app.validation.InputFieldType
import com.quasavik.androidapp.R

@Composable
fun RejectDialog(
    onCancelClick: () -> Unit,
    onDeclineClick: (reason: String) -> Unit
) {
    // The reason starts empty and survives recomposition. If nothing is typed, Decline passes that
    // empty text on, since no check here blocks it.
    val reasonState: MutableState<String> = remember { mutableStateOf("") }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StyledText.showStyledText(
            text = StringResource.Id(R.string.reject_request),
            color = ColorPalette.colorWhite,
            fontSize = 24.sp,
            fontWeight = y1.z_2.H,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // The hint sits 12dp below the title and is centered the same way.
        StyledText.showStyledText(
            text = StringResource.Id(R.string.describe_reject_reason),
            color = ColorPalette.colorWhite,
            fontSize = 13.sp,
            modifier = Modifier.padding(
                top = 12.dp
            ).align(Alignment.CenterHorizontally)
        )

        // The field gets the state holder itself and writes each edit back into it. This keeps
        // reasonState.value equal to the text shown when a button is pressed.
        InputText(
            type = InputFieldType.DescribeReasonOfReject,
            value = reasonState,
            onValueChange = {
                reasonState.value = it
            },
            null,
            modifier = Modifier.padding(
                top = 24.dp
            )
        )

        // The row is 40dp high. Both buttons use weight(1f), so they share the width equally after
        // the 11dp gap.
        Row(
            modifier = Modifier.padding(top = 32.dp).height(40.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp)
        ) {
            // Close never reads reasonState, so any typed reason is dropped.
            Button(
                config = CloseTextButtonConfig,
                text = StringResource.fromId(R.string.close),
                onClick = { onCancelClick() },
                modifier = Modifier.weight(1f),
                initialState = ActiveState.ACTIVE
            )
            // The lambda reads reasonState.value when tapped, not when composed, so it sends the
            // text current at that moment.
            Button(
                config = CancelTextButtonConfig,
                text = StringResource.fromId(R.string.decline),
                onClick = { onDeclineClick(reasonState.value) },
                modifier = Modifier.weight(1f),
                initialState = ActiveState.ACTIVE
            )
        }
    }
}
