/*
 * Holds one shared leading-icon lambda that draws CurrencyPrefix, so every empty country picker
 * reuses the same instance.
 */
package app.ui.textinput

import androidx.compose.runtime.Composable
import app.ui.input.CurrencyPrefix

internal object TextFieldSingletons {
    val content = SingletonContent.instance

    object SingletonContent {
        val instance: @Composable () -> Unit = {
            CurrencyPrefix()
        }
    }
}
