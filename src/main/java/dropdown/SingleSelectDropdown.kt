/** ui.dropdown's single-choice dropdown called on its list of choices (the design-system screen's form). */
package dropdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun <T> List<T>.singleSelectDropdown(selectedItem: State<T>, onSelected: (T) -> Unit) =
    ui.dropdown.singleSelectDropdown(this, selectedItem, onSelected)
