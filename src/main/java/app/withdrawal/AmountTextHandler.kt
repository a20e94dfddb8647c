/*
 * Filters each edit of the withdrawal amount down to digits, stores both the filtered text and its
 * parsed Int, then sets or clears the shared input error against the configured minimum.
 */
package app.withdrawal

import android.content.Context
import androidx.activity.i0
import androidx.compose.runtime.MutableState
import app.ui.validation.InputError
import app.ui.validation.setError
import com.quasavik.androidapp.R
import config.ConfigState

// Keeps only digits in the field and checks the amount against the configured minimum.
class AmountTextHandler(
    private val amountText: MutableState<String>,
    private val amountValue: MutableState<Int?>,
    private val config: ConfigState,
    private val context: Context,
    private val inputError: MutableState<InputError?>
): Function1<String, Unit> {
    override fun invoke(newText: String) {
        try {
            val filteredText = newText.filter { it.digitToIntOrNull() !=
                    null }
            amountText.value = filteredText
            // Empty text or a digit run beyond Int range parses to null, which leaves no error
            // set.
            val amount = filteredText.toIntOrNull()
            amountValue.value = amount
            // With a minimum of 50, typing "4a5" keeps "45", and 45 < 50 sets the error.
            if (amount != null && amount < config.minWithdrawal.value){
                inputError.setError(
                    context.getString(R.string.minimal_amount_is, config.minWithdrawal.value)
                )
            } else inputError.value = null
        }catch (e: Exception){ e.i0(); amountValue.value = null }
    }
}
