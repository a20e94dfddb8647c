/*
 * Lays out the withdrawal form: the available balance, a tip, an amount field, the saved-card list
 * and a "use new card" row. The field's text lives in a remembered local state seeded from the
 * balance. The parsed amount, input error and card choices are states owned by the caller. Every
 * edit goes through one AmountTextHandler, which writes the text, the caller's amount and the
 * error. Card choice and the new-card toggle go out through callbacks, and this screen only reads
 * their states.
 */
package app.withdrawal

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.model.BalanceResponse
import app.ui.validation.InputError
import cards.CardSelection
import app.validation.InputFieldType
import ui.dialog.CheckBox
import app.ui.loading.thenIf
import app.design.ColorPalette
import app.design.Dimensions
import app.result.NetworkResult
import app.ui.scroll.ScrollableColumn
import app.cards.api.SavedCardResponse
import app.cards.api.SavedCardsResponse
import app.ui.inputtext.InputTextAmount
import config.ConfigState

/**
 * The handler writes the parsed amount into amountToWithdrawal, so the caller must keep that
 * state. The caller also reads that state back.
 */
@Composable
fun WithdrawalScreen(
    balance: BalanceResponse,
    amountToWithdrawal: MutableState<Int?>,
    savedCards: State<NetworkResult<SavedCardsResponse>>,
    chosenCard: State<SavedCardResponse?>,
    onCardChoose: (SavedCardResponse?) -> Unit,
    isUseNewCardSelected: State<Boolean>,
    onUseNewCardClick: () -> Unit,
    config: ConfigState,
    inputError: MutableState<InputError?>,
    selectedCardError: State<Boolean>
){
    ScrollableColumn(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Text(
            text = stringResource(R.string.available_to_withdrawal),
            modifier = Modifier,
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The first dollar sign is literal and the second starts the template, so the balance
        // prints right after a dollar sign.
        Text(
            text = "$${balance.withdrawAfterHold}",
            modifier = Modifier
                .padding(top = 8.dp),
            color = ColorPalette.colorWhite,
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = stringResource(R.string.withdrawal_screen_tip),
            modifier = Modifier
                .padding(top = 12.dp),
            color = ColorPalette.colorRed,
            fontSize = 11.sp
        )
        // remember keeps this seed from the first composition only, and toInt() drops any
        // fraction. amountToWithdrawal is not written from the seed; only the handler updates it,
        // on edits.
        val amountTextState = remember { mutableStateOf(balance.withdrawAfterHold.toInt().toString()) }
        val context = LocalContext.current
        val inputErrorType = InputFieldType.AMOUNT_TO_WITHDRAWAL
        // Without keys, remember builds the handler once, so it keeps the first config, context
        // and state objects. Changes in minWithdrawal's value are still seen because the handler
        // reads it on each edit.
        val amountHandler = remember {
            AmountTextHandler(
                amountText = amountTextState,
                amountValue = amountToWithdrawal,
                config = config,
                context = context,
                inputError = inputError
            )
        }

        InputTextAmount(
            inputErrorType = inputErrorType,
            inputText = amountTextState,
            onValueChange = amountHandler,
            inputError = inputError,
            modifier = Modifier.padding(top = 24.dp)
        )
        Text(
            text = stringResource(R.string.payment_method),
            modifier = Modifier
                .padding(top = 24.dp, bottom = 4.dp),
            color = ColorPalette.colorRed,
            fontSize = 13.sp
        )
        // A chosen card is reported through onCardChoose; this screen only reads chosenCard.
        CardSelection(
            false,
            savedCards,
            chosenCard,
            onCardChoose,
            null,
            modifier = Modifier
                .padding(top = 8.dp),
            selectedCardError = selectedCardError,
        )
        UseNewCardOption(
            isUseNewCardSelected = isUseNewCardSelected,
            selectedCardError = selectedCardError,
            modifier = Modifier
                .padding(top = 8.dp),
            onClick = onUseNewCardClick
        )
    }
}
@Composable
fun UseNewCardOption(
    isUseNewCardSelected: State<Boolean>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selectedCardError: State<Boolean>
){
    // Modifier order matters here. Clip comes before clickable, so the ripple stays inside the
    // shape. Padding comes after clickable, so the padded area still takes taps.
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height(56.dp)
            .background(ColorPalette.colorSilver, Dimensions.defaultShape)
            .clip(Dimensions.defaultShape)
            .thenIf(selectedCardError.value) {
                // The red border is drawn only while selectedCardError is true.
                border(1.dp, ColorPalette.colorRed, Dimensions.defaultShape)
            }
            .clickable { onClick() }
            .padding(start = 20.dp, end = 12.dp)
            .fillMaxWidth()

    ) {
        // The checkbox only mirrors isUseNewCardSelected; a tap anywhere on the row goes to
        // onClick.
        CheckBox(false, isChosen = isUseNewCardSelected)
        Text(
            text = stringResource(R.string.use_new_card),
            modifier = Modifier.padding(start = 12.dp),
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
