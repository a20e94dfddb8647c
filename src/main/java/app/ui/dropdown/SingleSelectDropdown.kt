/** ui.dropdown's single-choice dropdown under the names the design system's offer form (app.icons.OfferForm) passes. */
package app.ui.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun <T> singleSelectDropdown(data: List<T>, current: State<T>, onSelected: (T) -> Unit) =
    ui.dropdown.singleSelectDropdown(data, current, onSelected)
