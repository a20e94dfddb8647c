/*
 * Renders a scrollable list of report reasons under a heading, one labeled switch and divider per
 * reason, and makes the switches act as a single choice. The choice lives in the caller's
 * selectedReason state. Each row derives its checked value from that state by comparing ids, so
 * turning one switch on shows every other row as off. A toggle writes the state first and then
 * passes the reason, or null, to onItemSelect. An empty data list shows only the heading.
 */
package app.report.reason

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.response.ReportReasonResponse
import app.ui.scroll.ScrollableColumn
import app.ui.textfield.Placement
import app.ui.textfield.labeledSwitchField
import com.quasavik.androidapp.R

@Composable
fun ReasonListScreen(
    data: List<ReportReasonResponse>,
    selectedReason: MutableState<ReportReasonResponse?>,
    onItemSelect: (ReportReasonResponse?) -> Unit
) {
    ScrollableColumn {
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.why_are_you_reporting),
            fontSize = 16.sp,
            color = ColorPalette.colorWhite,
        )
        Column(
            modifier = Modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            data.forEach { reason ->
                labeledSwitchField(
                    label = reason.title,
                    state = remember(reason, selectedReason) {
                        // derivedStateOf recomputes only when selectedReason.value changes, and
                        // remember keys on both the reason and the state holder. For example, with
                        // id 3 selected, rows with ids 3 and 5 show on and off. With nothing
                        // selected every row is off, and two reasons that share an id would both
                        // show as on.
                        derivedStateOf {
                            selectedReason.value != null && selectedReason.value?.id == reason.id
                        }
                    },
                    false,
                    onCheckedChange = {
                        when (it) {
                            true -> {
                                // The state is set before the callback, so onItemSelect sees the
                                // new selection already stored.
                                selectedReason.value = reason
                                onItemSelect(reason)
                            }

                            else -> {
                                // Turning off the checked row clears the selection, which leaves
                                // no reason chosen.
                                selectedReason.value = null
                                onItemSelect(null)
                            }
                        }
                    },
                    placement = Placement.END,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    fontSize = 16.sp,
                )
                Divider(
                    color = ColorPalette.colorPurple,
                    startIndent = 16.dp,
                )
            }
        }
    }
}
