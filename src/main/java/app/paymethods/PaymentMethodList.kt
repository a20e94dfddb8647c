/*
 * Lists top-up methods as tappable rows and marks the one held in selectedMethod. The selection
 * lives with the caller, so onMethodClick must update it for the highlight to move.
 */
package app.paymethods

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions
import app.model.response2.TopUpPaymentsMethodItemResponse
import app.ui.loading.clickableWithoutRipple

/** The top-up methods, one row each by name; the selected one is highlighted, a tap selects. */
@Composable
fun PaymentMethodList(
    modifier: Modifier,
    paymentMethods: List<TopUpPaymentsMethodItemResponse>,
    selectedMethod: State<TopUpPaymentsMethodItemResponse?>,
    onMethodClick: (TopUpPaymentsMethodItemResponse) -> Unit,
) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Selection is matched by id, so a fresh copy of the chosen method still lights up; a null
        // selection lights none.
        paymentMethods.forEach { method ->
            val color = if (selectedMethod.value?.id == method.id) ColorPalette.colorLightBlue else ColorPalette.colorIndigo
            // The background comes before the click and the padding, so the coloured card and the
            // tap area both cover the 16 dp padding.
            Text(
                text = method.name,
                modifier = Modifier.fillMaxWidth().background(color, Dimensions.card).clickableWithoutRipple { onMethodClick(method) }.padding(16.dp),
                color = ColorPalette.colorWhite,
                fontSize = 14.sp,
            )
        }
    }
}
