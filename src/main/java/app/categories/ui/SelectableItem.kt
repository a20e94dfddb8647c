/*
 * Renders a category as one checkable menu row and, while that row is expanded, renders each of
 * its subcategories beneath it by recursion, each level indented 16 more and placed INSIDE. Every
 * row at every depth reads and replaces the same selectedItems state, so checking a nested row
 * changes what the top-level rows see. Ticking a row calls the caller's onCheckedChange first,
 * then flips the row's own checkbox state, then stores a new list with the item added or removed.
 */
package app.categories.ui

import androidx.activity.p_2
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.anchor.ItemPlacement
import app.category.CategoryWithSubCategory
import app.ui.requestcards.isNotEmpty
import androidx.compose.animation.animateContentSize

object SelectableItem {

    /**
     * Default for onClick; as an object it is a single shared instance that does nothing.
     */
    object EmptyAction : ()->Unit{
        override fun invoke() {
        }
    }

    @Composable
    fun showItem(
        item: CategoryWithSubCategory,
        selectedItems: MutableState<List<CategoryWithSubCategory>>,
        onClick : () -> Unit = EmptyAction,
        enum: ItemPlacement,
        maxSelected : Int,
        indentLevel: Float = 16f,
        onCheckedChange: (category: CategoryWithSubCategory, isChecked: Boolean) -> Unit,
    ) {

        // Not remembered, so each recomposition builds it again from selectedItems, and the
        // checkbox follows the shared list rather than keeping its own value.
        val isItemSelected = mutableStateOf(selectedItems.value.contains(item))
        // Starts expanded when any nested subcategory is already selected.
        val isItemExpanded = remember { mutableStateOf(selectedItems.value.any {
            item.flattenedSubcategories.contains(it)
        }) }
        p_2.j0("isItemSelected ${item.categoryName} $isItemSelected")

        Column(modifier = Modifier.animateContentSize()) {
            // isEnabled worked: with maxSelected 3 and three items chosen, every unchosen row is
            // disabled, while the chosen rows stay enabled so they can still be unticked.
            MenuItem(
                text = item.categoryName,
                isChecked = isItemSelected,
                isExpandable = isNotEmpty(item.subcategories),
                onArrowClick = { isItemExpanded.value = !isItemExpanded.value },
                onCheckedChange = {
                    onCheckedChange(item,it)
                    isItemSelected.value = !isItemSelected.value
                    val newList = ArrayList(selectedItems.value)
                    if (!selectedItems.value.contains(item)) {
                        // Membership is judged on the list from before this click, and a new list
                        // is assigned rather than changing the old one in place, so the state
                        // holds a different value and every row reading it recomposes.
                        newList.add(item)
                    } else {
                        newList.remove(item)
                    }
                    selectedItems.value = newList
                },
                onClick = onClick,
                alignment = enum,
                isEnabled = selectedItems.value.size < maxSelected || selectedItems.value.contains(item),
                indentLevel = indentLevel,
                isExpanded = isItemExpanded,
            )

            // Children get indentLevel + 16, so with the default the top row sits at 16, a child
            // at 32 and a grandchild at 48.
            if (isItemExpanded.value) {
                Column {
                    item.subcategories.forEach { subItem ->
                        showItem(
                            item = subItem,
                            selectedItems = selectedItems,
                            onClick = onClick,
                            enum = ItemPlacement.INSIDE,
                            maxSelected = maxSelected,
                            indentLevel = indentLevel + 16f,
                            onCheckedChange = onCheckedChange
                        )
                    }
                }
            }
        }
    }
}

/** [SelectableItem.showItem] under the names the category list (CategoryListContent) passes its parts by. */
@Composable
internal fun showItem(
    category: CategoryWithSubCategory,
    selectedState: MutableState<List<CategoryWithSubCategory>>,
    onAction: () -> Unit,
    placement: ItemPlacement,
    limit: Int,
    onCheckedChange: (CategoryWithSubCategory, Boolean) -> Unit,
) = SelectableItem.showItem(category, selectedState, onAction, placement, limit, onCheckedChange = onCheckedChange)
