/*
 * Binds one Category to a selection callback as a no-argument action.
 */
package app.membership

import app.category.Category

class SelectItemAction(
    private val onSelect: (Category) -> Unit,
    private val item: Category
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
    }
}
