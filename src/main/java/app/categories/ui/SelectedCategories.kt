/*
 * Builds the category picker: a heading in fullscreen mode, a search field, a row of chips for the
 * current selection, and then either a loading indicator or the category list. The search text
 * lives in state created here. SearchTextUpdater writes that state and CategoryListContent reads
 * it to filter, so typing recomposes the list. The selection state belongs to the caller and is
 * shared by the chips, through RemoveCategoryAction, and by the list items.
 */
package app.categories.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.scroll.ScrollableColumn
import app.category.CategoryWithSubCategory
import app.design.ColorPalette
import app.discover.DiscoverFragment
import app.result.NetworkResult
import app.ui.SearchField
import app.ui.chip.SelectableChip
import app.ui.singletons.showSingleState
import com.quasavik.androidapp.R

/**
 * Chips remove entries from selectedCategories directly, while list items receive the same state
 * together with onCheckedChange.
 */
@Composable
fun SelectedCategories(
    selectedCategories: MutableState<List<CategoryWithSubCategory>>,
    allCategoriesState: State<NetworkResult<List<CategoryWithSubCategory>>>,
    openFrom: DiscoverFragment.OpenSource,
    onAction: () -> Unit = {},
    itemsFilteredBySearchedText: (String, List<CategoryWithSubCategory>) -> Unit,
    onDeleteCategoryClick: (category: CategoryWithSubCategory) -> Unit,
    onCheckedChange: (CategoryWithSubCategory, Boolean) -> Unit
) {
    println("selectedCategories: ${selectedCategories.value.map { it.getCategoryName() }} , ids:$selectedCategories")
    // The search text is held here rather than by the caller, so it survives recomposition but
    // resets when this composable leaves the composition.
    val searchText = remember { mutableStateOf("") }
    // Below the chips, showSingleState chooses between LoadingPlaceholder and CategoryListContent
    // from the network result, and both get this column's scope for centring.
    ScrollableColumn(
        modifier = Modifier.padding(vertical = 24.dp),
        content = {
            if (openFrom.isFullscreen) {
                Text(
                    text = stringResource(R.string.choose_five_categories_relate_to_you),
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(horizontal = 16.dp),
                    color = ColorPalette.colorTitle,
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center
                )
            }

            SearchField(remember(searchText) { SearchTextUpdater(searchText) },
                modifier = Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp))

            // Chips of the already selected categories; each one removes its category on click
            if (selectedCategories.value.isNotEmpty()) {
                // The remembered ScrollState keeps the chip row's horizontal offset across
                // recompositions.
                Row(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .horizontalScroll(remember { ScrollState(0) })
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // A fresh RemoveCategoryAction is built for each chip on every recomposition,
                    // bound to that chip's category.
                    for (category in selectedCategories.value) {
                        SelectableChip(
                            category.getCategoryName(),
                            RemoveCategoryAction(onDeleteCategoryClick, category, selectedCategories)
                        )
                    }
                }
            }

            println("allCategoriesState.value:${allCategoriesState.value}")
            allCategoriesState.showSingleState(
                loading = { LoadingPlaceholder(this@ScrollableColumn) },
                content = { allCategories: List<CategoryWithSubCategory> ->
                    CategoryListContent(
                        data = allCategories,
                        searchText = searchText,
                        onSearchResults = itemsFilteredBySearchedText,
                        scope = this@ScrollableColumn,
                        selectedCategories = selectedCategories,
                        onAction = onAction,
                        openFrom = openFrom,
                        onCheckedChange = onCheckedChange
                    )
                }
            )
        }
    )
}
