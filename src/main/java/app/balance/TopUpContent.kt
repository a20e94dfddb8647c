/*
 * Builds the top-up screen in Compose: an amount field, suggested-amount chips, a payment method
 * list and a saved-card picker. The caller owns every piece of state (enteredAmount, errorText,
 * the selected method and card). Edits, chip taps and selections only write to that state or call
 * the given callbacks. The typed amount is also kept as a derived string so QuickAmountPicker can
 * highlight the chip equal to it. Once methods load with nothing selected, the first one is picked
 * through onMethodClick.
 */
package app.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.cards.api.SavedCardResponse
import app.cards.api.SavedCardsResponse
import app.model.response2.TopUpPaymentsMethodItemResponse
import app.model.response2.TopUpPaymentsMethodsResponse
import app.paymethods.PaymentMethodList
import cards.CardSelection
import app.resources.StringResource
import app.result.NetworkResult
import app.ui.loading.createRoundClickable as rippleClickable
import app.ui.progress.alignedBox
import app.ui.scroll.ScrollableColumn
import app.ui.singletons.showSingleState
import app.text.showStyledText
import app.ui.validation.InputError
import app.ui.validation.reset
import app.validation.InputFieldType
import app.ui.inputtext.InputText
import com.quasavik.androidapp.R

/**
 * Shows a row of preset amounts. amount chooses which set is offered, and moneyEntered, parsed to
 * Int, decides which chip is highlighted. An empty or non-numeric string matches no chip.
 */
@Composable
fun QuickAmountPicker(
    amount: Int?,
    moneyEntered: State<String>,
    onItemClick: (Int) -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(9.dp)
    ) {
        val currentAmountEntered = moneyEntered.value.toIntOrNull()

        // Suggested amounts depend on the given amount; a missing amount uses the smallest set
        val quickAmounts = when (amount) {
            // Example: an amount of 35 falls in 21..50 and offers 50, 100, 150, 200. A negative
            // amount matches no range and takes the else set.
            null, in 0..10 -> listOf(10, 20, 30, 50, 100)
            in 11..20 -> listOf(20, 50, 100, 150)
            in 21..50 -> listOf(50, 100, 150, 200)
            in 51..100 -> listOf(100, 150, 200, 300)
            in 101..150 -> listOf(150, 200, 300, 500)
            in 151..200 -> listOf(200, 300, 500, 1000)
            in 201..300 -> listOf(300, 500, 1000, 3000)
            else -> listOf(500, 1000, 3000, 5000)
        }

        // A chip is selected only on exact equality, so typing 100 highlights the 100 chip while
        // 99 highlights none.
        quickAmounts.forEach { moneyOption ->

            AmountChip(
                amount = moneyOption,
                selected = currentAmountEntered == moneyOption,
                onClick = {
                    onItemClick(moneyOption)
                }
            )

        }
    }
}

/**
 * A single rounded chip whose color marks selection. A tap forwards to onClick through the ripple
 * clickable with a 32.dp radius.
 */
@Composable
fun AmountChip(
    amount: Int, selected: Boolean, onClick: () -> Unit
) {
    val backgroundColor =
        if (selected) ColorPalette.colorLightBlue else ColorPalette.colorIndigo

    Box(
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = AppShapes.chip
            )
            .rippleClickable(
                radius = 32.dp,
                onClick = {
                    onClick()
                }
            )
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // In the template the first $ is literal and $amount is interpolated, so 50 renders as
        // "$50".
        Text(
            text = "$$amount",
            modifier = Modifier
                .align(Alignment.Center),
            color = ColorPalette.colorWhite,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Lays out the amount input, hint, chips, payment methods and saved cards in one scrollable
 * column. Amount edits and chip taps both write enteredAmount, which keeps the field and the chip
 * highlight in step.
 */
@Composable
fun TopUpPaymentSection(
    errorText: MutableState<InputError?>,
    balance: Int,
    topUpPaymentsMethods: State<NetworkResult<TopUpPaymentsMethodsResponse>?>,
    selectedMethod: State<TopUpPaymentsMethodItemResponse?>,
    onMethodClick: (TopUpPaymentsMethodItemResponse) -> Unit,
    savedCards: State<NetworkResult<SavedCardsResponse>?>,
    chosenCard: State<SavedCardResponse?>,
    onCardChoose: (SavedCardResponse?) -> Unit,
    onDeleteCardClick: (SavedCardResponse?) -> Unit,
    enteredAmount: MutableState<Int?>,
    onAddNewCardClick: () -> Unit,
    onMoneyBubbleClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {

    ScrollableColumn(modifier = modifier.fillMaxSize()) {
        // --- Amount ---
        val moneyEntered = remember {
            // Recomputed only when enteredAmount changes. A null amount becomes an empty string,
            // so the field shows blank rather than "null".
            derivedStateOf { enteredAmount.value?.toString() ?: "" }
        }
        // Each edit clears the error first, then keeps digits only, so "12a3" becomes 123. An
        // all-removed input, or one beyond Int range, makes toIntOrNull return null, which clears
        // the amount.
        InputText(
            type = InputFieldType.AMOUNT,
            value = moneyEntered,
            onValueChange = { value ->
                errorText.reset()
                val fixedValue = value.filter { it.digitToIntOrNull() != null }
                enteredAmount.value = fixedValue.toIntOrNull()
            },
            error = errorText,
            modifier = Modifier.fillMaxWidth()
        )

        // The minimum-amount hint, formatted with 5 as its argument, is drawn only while no error
        // is set.
        if (errorText.value == null)
            StringResource.FromResource(
                R.string.minimal_amount_is, listOf(5)
            ).showStyledText(
                color = ColorPalette.colorRed,
                fontSize = 11.sp,
                modifier = Modifier.padding(top = 6.dp)
            )

        // balance chooses the chip set. A tap stores the amount before calling onMoneyBubbleClick,
        // so the callback runs with the field already updated.
        QuickAmountPicker(
            balance,
            moneyEntered,
            { amount ->
                enteredAmount.value = amount
                onMoneyBubbleClick(amount)
            },
            Modifier.padding(top = 24.dp)
        )

        topUpPaymentsMethods.showSingleState(
            onLoading = {
                alignedBox(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top=24.dp)
                )
            }
        ) { data ->

            LaunchedEffect(data.items) {
                // Keyed on data.items, so this reruns only when the list changes. It fills in the
                // first method only when none is chosen, keeping a user's pick. An empty list
                // selects nothing.
                if (selectedMethod.value == null) data.items.firstOrNull()?.let(onMethodClick)
            }

            // selectedMethod is passed as State, so the list reads the current selection itself.
            PaymentMethodList(
                modifier = Modifier
                    .padding(top = 24.dp),
                paymentMethods = data.items,
                selectedMethod = selectedMethod,
                onMethodClick = onMethodClick
            )
        }

        // The saved cards to pay with, each with its Delete (the section's card parameters had no drawing).
        CardSelection(true, savedCards, chosenCard, onCardChoose, onDeleteCardClick, Modifier.padding(top = 24.dp))


    }
}
