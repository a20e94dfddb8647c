/*
 * Builds the private-chatting offer panel: a header with an icon and a switch, title and
 * description texts, and, while the checked state is on, a digit field bound to the amount state.
 * Switch changes go through MoneyCostListener, which fills a blank amount with "0" before
 * reporting, and field callbacks go through CostSubmitListener. Both report to the same optional
 * onSubmit with the checked flag and the amount string. The caller owns both states, since this
 * composable never writes checkedState.
 */
package app.offer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.privacy.PrivacySwitch
import app.ui.icon.IconBox
import app.ui.modifier.withContentInsets

object GarmeBexSection {
    @Composable
    fun GarmeBex(
        moneyCost: MutableState<String>,
        checkedState: State<Boolean>,
        onSubmit: ((Boolean, String) -> Unit)? = null,
        modifier: Modifier = Modifier
    ) {
        ContentContainer.Content(modifier = modifier.withContentInsets()) {
            // The icon and both text resources come from this one RequestSource entry.
            val request = RequestSource.PrivateChatting

            // Header row: icon on the left, switch pushed to the right
            Row {
                IconBox(
                    iconRes = request.iconRes,
                    size = 52,
                    backgroundColor = ColorPalette.iconBackground,
                    shape = AppShapes.icon,
                    tint = ColorPalette.primary,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    iconModifier = Modifier.size(24.dp)
                )
                Spacer(Modifier.weight(1f))

                // Remembered with its inputs as keys, so the same listener instance survives
                // recomposition and is rebuilt only when the state or callback changes.
                val cost = remember(moneyCost, onSubmit) {
                    MoneyCostListener(moneyCost, onSubmit)
                }

                PrivacySwitch.Switch(
                    checked = checkedState,
                    onCheckedChange = cost,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }

            Text(
                text = stringResource(request.titleRes),
                modifier = Modifier.padding(top = 12.dp),
                color = ColorPalette.primary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = stringResource(request.descriptionRes),
                modifier = Modifier.padding(top = 4.dp),
                color = ColorPalette.secondaryText,
                fontSize = 13.sp
            )

            // Reading value here subscribes this composition, so toggling the state adds or
            // removes the field; when it is removed, the remembered listener below is dropped and
            // rebuilt when the field returns.
            if (checkedState.value) {
                val command = remember(onSubmit, checkedState, moneyCost) {
                    CostSubmitListener(onSubmit, checkedState, moneyCost)
                }
                DigitInputScreen.DigitTextField(
                    digitsState = moneyCost,
                    onValueChange = command
                )
            }
        }
    }
}
