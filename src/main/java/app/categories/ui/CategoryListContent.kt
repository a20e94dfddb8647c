/*
 * Renders the picker's category list, narrowed by the current search text. When the text is not
 * blank, the data is filtered and the result is reported back through onSearchResults. An empty
 * result shows a centred message in place of the list. Each remaining category is drawn by
 * showItem inside one rounded card, with its list position passed as an ItemPlacement and its
 * limit taken from openFrom.
 */
package app.categories.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.anchor.ItemPlacement
import app.category.CategoryWithSubCategory
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.discover.DiscoverFragment

/**
 * The caller's ColumnScope is passed in so the empty-state text can use the column-only align
 * modifier.
 */
@Composable
internal fun CategoryListContent(
    data: List<CategoryWithSubCategory>,
    searchText: MutableState<String>,
    onSearchResults: (String, List<CategoryWithSubCategory>) -> Unit,
    scope: ColumnScope,
    selectedCategories: MutableState<List<CategoryWithSubCategory>>,
    onAction: () -> Unit,
    openFrom: DiscoverFragment.OpenSource,
    onCheckedChange: (CategoryWithSubCategory, Boolean) -> Unit
) {
    // Empty or whitespace-only text skips filtering and shows all data.
    val filteredList = if (searchText.value.isNotBlank()) {
        // A category matches, ignoring case, on its name, its keyword or the string form of its
        // subcategories' name-plus-keyword list. For example, searching "spo" keeps a category
        // named "Sports".
        data.filter { category ->
            category.getCategoryName().contains(searchText.value, true) ||
                    category.getKeyword()?.contains(searchText.value, true) == true ||
                    category.getFlattenedSubcategories()
                        .map { it.getCategoryName() + it.getKeyword() }.toString()
                        .contains(searchText.value, true)
        }.also {
            // This runs during composition, so it fires on every recomposition with non-blank
            // text, not only when the text changes.
            onSearchResults(searchText.value, it)
        }
    } else {
        data
    }


    // This branch is also taken when data itself is empty and no search is active.
    if (filteredList.isEmpty()) {
        Text(
            text = "There is no such category.",
            modifier = with(scope) {
                Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
            },
            color = ColorPalette.colorYellow,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    } else {
        Column(
            Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp)
                .background(ColorPalette.colorBackground, AppShapes.cardShape)
        ) {
            // Placement follows the index: a single item gets FIST_AND_LAST, and three items get
            // FIRST, INSIDE and LAST.
            filteredList.forEachIndexed { idx, category ->
                showItem(
                    category = category,
                    selectedState = selectedCategories,
                    onAction = onAction,
                    placement = if (idx == 0) if (idx == filteredList.size - 1) ItemPlacement.FIST_AND_LAST else ItemPlacement.FIRST else if (idx == filteredList.size - 1) ItemPlacement.LAST else ItemPlacement.INSIDE,
                    limit = openFrom.limit,
                    onCheckedChange = remember { onCheckedChange }
                )
            }
        }
    }
}
