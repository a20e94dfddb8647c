/*
 * Renders a withdrawal summary: the requested amount, a service fee from the configured commission
 * rate, the net total, and a Continue button. The amount, card choice and new-card flag arrive as
 * Compose State from the caller, so changes to them recompose this UI, and nothing is written back
 * to them. While the config is loading, only a shimmer placeholder is shown. The button's active
 * state is derived from the amount, the balance's post-hold limit, the configured minimum and the
 * card choice, and a click goes to one of two callbacks depending on that state.
 */
package app.withdrawal2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import app.content.Button
import app.design.ColorPalette
import app.model.BalanceResponse
import config.ConfigState
import app.cards.api.SavedCardResponse
import app.resources.StringResource
import app.ui.progress.Shimmer
import app.text.span.DbUtil
import app.ui.state.ActiveState
import com.quasavik.androidapp.R

@Composable
fun WithdrawalSummary(
    balance: BalanceResponse,
    amountToWithdrawal: State<Int?>,
    chosenCard: MutableState<SavedCardResponse?>,
    isUseNewCardSelected: State<Boolean>,
    onContinueClick: () -> Unit,
    onInactiveClick: () -> Unit,
    config: ConfigState
) {
    // 1. Защита: пока конфиг загружается — Shimmer
    if (config.isLoading.value) {
        // Returning right after the shimmer skips the summary and the button until
        // config.isLoading turns false, and that change recomposes this function.
        Shimmer(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp))
        return
    }

    // 2. Расчёты
    val amount = amountToWithdrawal.value
    // The commission is used as a fraction of the amount, not as a percent.
    val commission = config.withdrawCommission.value
    // A null amount counts as 0, so the fee is 0 then; an amount of 100 with a commission of 0.025
    // gives a fee of 2.5.
    val commissionAmount = (amount?.toFloat() ?: 0f) * commission
    // The percent keeps its fraction, so 0.025 shows as 2.5%, and any commission above 0 shows
    // the fee row.
    val commissionPercent = BigDecimal(commission.toString()).movePointRight(2).stripTrailingZeros().toPlainString()

    Column(modifier = Modifier.padding(16.dp)) {
        // --- Сумма к выводу ---
        Row {
            Text(
                "Amount",
                modifier = Modifier.weight(1f),
                fontSize = DbUtil.x(13),
                color = ColorPalette.colorRed
            )
            // The label is always drawn, but the dollar value appears only once an amount is set.
            if (amount != null) {
                Text("$${formatAmount(amount)}", fontSize = DbUtil.x(13), color = ColorPalette.colorRed)
            }
        }
        // --- Комиссия ---
        if (commission > 0) {
            Row(modifier = Modifier.padding(top = 9.dp)) {
                Text(
                    "Service Fee (${commissionPercent}%)",
                    modifier = Modifier.weight(1f),
                    fontSize = DbUtil.x(13),
                    color = ColorPalette.colorRed
                )
                if (amount != null) {
                    Text(
                        "-$${formatAmount(commissionAmount)}",
                        fontSize = DbUtil.x(13),
                        color = ColorPalette.colorRed
                    )
                }
            }
        }
        // --- Итог ---
        Row(
            modifier = Modifier.padding(top = 9.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Total",
                modifier = Modifier.weight(1f),
                fontSize = DbUtil.x(16),
                color = ColorPalette.colorWhite
            )
            if (amount != null) {
                // The total is the amount minus the Float fee, so 100 at a rate of 0.025 passes
                // 97.5 to formatAmount.
                Text(
                    "$${formatAmount(amount - commissionAmount)}",
                    fontSize = DbUtil.x(22),
                    fontWeight = FontWeight.Bold,
                    color = ColorPalette.colorWhite
                )
            }
        }

        // --- Кнопка Continue ---
        Button(
            text = StringResource.fromRes(R.string.continue_),
            onClick = remember<(ActiveState) -> Unit> {
                { if (it.active) onContinueClick() else onInactiveClick() }
            },
            state = remember(balance) {
                // Recomputes only when a State read inside changes: the amount, the chosen card,
                // the new-card flag and the config's minimum. The balance is a plain value, so a
                // new balance recreates this derived state.
                derivedStateOf {
                    // Enabled needs a non-null amount no larger than balance.withdrawAfterHold and
                    // at least config.minWithdrawal, plus either a chosen card or the new-card
                    // flag; with a minimum of 10, an amount of 5 stays inactive even with a card
                    // chosen.
                    val amt = amountToWithdrawal.value
                    val enabled = amt != null &&
                            amt <= balance.withdrawAfterHold &&
                            (chosenCard.value != null || isUseNewCardSelected.value) &&
                            (amountToWithdrawal.value ?: 0) >= config.minWithdrawal.value
                    // The result becomes the button's state, and the click lambda, remembered
                    // without keys, calls onContinueClick when the state it receives is active and
                    // onInactiveClick otherwise.
                    ActiveState.fromBoolean(enabled)
                }
            },
            modifier = Modifier.padding(top = 11.dp)
        )
    }
}
