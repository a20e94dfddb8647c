/*
 * Shows two stacked, start-aligned text rows for ending a membership. The first reports a tap
 * through onCancelClick. The second, tinted rose and set 8 dp lower, reports through onClose. It
 * holds no state, so the caller decides what each tap does.
 */
package app.ui.membership2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.anchor.ItemPlacement
import app.design.ColorPalette
import app.ui.text.DisplayPositionedText
import com.quasavik.androidapp.R

@Composable
fun CancelMembership(onCancelClick: () -> Unit, onClose: () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each recomposition wraps onCancelClick in a fresh lambda, unlike the remembered handlers
        // on the other two screens, so the callback passed most recently is the one invoked.
        DisplayPositionedText(
            text = stringResource(R.string.cancel_membership),
            positionEnum = ItemPlacement.FIST_AND_LAST,
            onClick = { onCancelClick() }
        )
        DisplayPositionedText(
            text = stringResource(R.string.cancel),
            positionEnum = ItemPlacement.FIST_AND_LAST,
            color = ColorPalette.colorRose,
            onClick = { onClose() },
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}
