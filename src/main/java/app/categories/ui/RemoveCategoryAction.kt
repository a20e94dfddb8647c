/*
 * Click handler for a selected-category chip: it reports the category to onDeleteClick, then
 * stores a new list without it so that readers of the state recompose.
 */
package app.categories.ui

import androidx.compose.runtime.MutableState
import app.category.CategoryWithSubCategory

internal class RemoveCategoryAction(
    private val onDeleteClick: (category: CategoryWithSubCategory) -> Unit,
    private val category: CategoryWithSubCategory,
    private val selectedState: MutableState<List<CategoryWithSubCategory>>
) : () -> Unit {
    override fun invoke() {
        onDeleteClick.invoke(category)
        val list = selectedState.value.toMutableList().apply { remove(category) }
        selectedState.value = list
    }
}
