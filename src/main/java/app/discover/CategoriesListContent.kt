/*
 * Renders the selectable category list from the fragment's categories state and open source. Its
 * callbacks are wired to handlers that post analytics events or show the five-category banner.
 */
package app.discover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.category.CategoryWithSubCategory
import app.categories.ui.SelectedCategories

@Composable
fun CategoriesListContent(
    categories: MutableState<List<CategoryWithSubCategory>>,
    fragment: DiscoverFragment
) {
    // remember keeps the delete and choice handlers across recompositions. The subtitle and search
    // handlers are rebuilt on every recomposition.
    SelectedCategories(
        remember { categories },
        fragment.discoverViewModel.categoriesState,
        fragment.openFromType,
        FiveCategoriesSubtitleUpdater(fragment),
        CategorySearchHandler(fragment),
        remember { DeleteCategoryHandler(fragment) },
        remember { CategoryChoiceHandler(fragment) }
    )

}
