package app.balance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cards.api.SavedCardResponse
import app.content.Button
import app.model.response2.TopUpPaymentsMethodItemResponse
import app.resources.StringResource
import app.result.NetworkResult
import app.ui.loading.observeAsState
import app.ui.validation.InputError
import app.ui.validation.reset
import app.viewmodel.coroutines.BalanceQStateSetter
import com.quasavik.androidapp.R

/**
 * The top-up form: TopUpPaymentSection (amount, suggested amounts, method) over the continue button, which asks
 * for the checkout of the entered amount by the chosen method (BalanceFragment.topUp).
 */
@Composable
internal fun TopUpForm(screen: BalanceFragment) {
    val model = screen.balanceViewModel
    val errorText = remember { mutableStateOf<InputError?>(null) }
    val selectedMethod = remember { mutableStateOf<TopUpPaymentsMethodItemResponse?>(null) }
    val chosenCard = remember { mutableStateOf<SavedCardResponse?>(null) }
    val balance = remember { model.loadTransactions() }.observeAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TopUpPaymentSection(
            errorText = errorText,
            balance = (balance.value as? NetworkResult.Success)?.data?.estimatedBalance?.toInt() ?: 0,
            topUpPaymentsMethods = model.transactionsState,
            selectedMethod = selectedMethod,
            onMethodClick = { selectedMethod.value = it },
            savedCards = model.savedCards.collectAsState(),
            chosenCard = chosenCard,
            onCardChoose = { chosenCard.value = it },
            onDeleteCardClick = { card -> card?.let(screen::confirmDeleteCard) },
            enteredAmount = screen.enteredAmount,
            onAddNewCardClick = {},
            // A suggested amount is a valid one: it clears the minimum's error, as typing does.
            onMoneyBubbleClick = remember { BalanceQStateSetter(model) }.let { set -> { amount: Int -> errorText.reset(); set(amount) } },
            modifier = Modifier.weight(1f)
        )
        Button(
            text = StringResource.fromRes(R.string.continue_),
            onClick = {
                screen.enteredAmount.value?.let {
                    // Below the minimum the hint under the field gives way to it as the field's error (cleared by an edit).
                    if (it < MIN_TOP_UP) errorText.value = InputError.TextInputError(StringResource.FromResource(R.string.minimal_amount_is, listOf(MIN_TOP_UP)))
                    else screen.topUp(it, selectedMethod.value, chosenCard.value)
                }
            },
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}

/** The least top-up the form takes (TopUpPaymentSection's hint names it). */
private const val MIN_TOP_UP = 5
