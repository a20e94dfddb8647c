package app.ui.inputtext

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.validation.InputFieldType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config

/** An amount field (top-up, withdrawal, prices) passes on only what can be an amount: no sign, spaces or commas. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InputTextTest {
    @get:Rule(order = 0)
    val registerActivity = TestRule { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Context>()
        Shadows.shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun amountFieldDropsSignSpacesAndCommas() {
        val amount = mutableStateOf("")
        compose.setContent { InputText(InputFieldType.AMOUNT, amount, { amount.value = it }) }
        compose.onNode(hasSetTextAction()).performTextInput("-1 2,5")
        assertEquals("125", amount.value)
    }
}
