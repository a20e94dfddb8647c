package app.ui.inputtext

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import app.validation.InputFieldType
import org.junit.Assert.assertEquals
import org.junit.Rule
import testing.ComposeUiRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An amount field (top-up, withdrawal, prices) passes on only what can be an amount: no sign, spaces or commas. */
@RunWith(RobolectricTestRunner::class)
class InputTextTest {
    @get:Rule
    val compose = ComposeUiRule()

    @Test
    fun amountFieldDropsSignSpacesAndCommas() {
        val amount = mutableStateOf("")
        compose.setContent { InputText(InputFieldType.AMOUNT, amount, { amount.value = it }) }
        compose.onNode(hasSetTextAction()).performTextInput("-1 2,5")
        assertEquals("125", amount.value)
    }
}
