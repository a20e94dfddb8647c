// The price field's text and the whole-dollar price it stands for.
package price

import androidx.compose.runtime.MutableState

/** Keeps the typed digits as the field's text and their number as the price; no digits clear the price. */
fun MutableState<String>.updatePrice(priceState: MutableState<Int?>, value: String) {
    this.value = value.filter { it.isDigit() }
    priceState.value = this.value.toIntOrNull()
}
