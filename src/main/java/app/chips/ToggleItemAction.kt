/*
 * Tap handler for one country row that rewrites the shared selection and passes the new list to
 * callback.
 */
package app.chips

import androidx.compose.runtime.MutableState
import app.model.CountryResponse

class ToggleItemAction(
    private val selectingOnlyOneItemFromList: Boolean,
    private val selectedItems: MutableState<List<CountryResponse>>,
    private val country: CountryResponse,
    private val callback: (List<CountryResponse>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // In single mode, tapping the already selected country does nothing, with no deselect and
        // no callback. Otherwise the list becomes just this country.
        if (selectingOnlyOneItemFromList) {
            if (!selectedItems.value.contains(country)) {
                val list = selectedItems.value.toMutableList()
                list.clear()
                list.add(country)
                selectedItems.value = list
                callback(list)
            }
        } else {
            val list = selectedItems.value.toMutableList()
            if (!selectedItems.value.contains(country)) {
                list.add(country)
            } else {
                list.remove(country)
            }
            // A fresh copy is assigned so the state registers a change, and callback receives that
            // same instance.
            selectedItems.value = list
            callback(list)
        }
    }

}
