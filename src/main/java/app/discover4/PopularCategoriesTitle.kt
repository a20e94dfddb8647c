/*
 * Renders the popular-categories section with each category from the discover data as a text item.
 * One extra Show All entry follows the categories and opens the full list instead of a single
 * category.
 */
package app.discover4

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.category.Category
import app.report.ui.showTitledSection
import app.ui.showSimpleText
import com.quasavik.androidapp.R
import discover.DiscoverUIData

internal class PopularCategoriesTitle(
    private val categories: DiscoverUIData,
    private val onShowAll: () -> Unit,
    private val onCategoryClick: (Category) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {
        showTitledSection(
            spacing = 8f,
            titleText = stringResource(R.string.discover_popular_categories_title),
            modifier = Modifier.padding(top = 20.dp)
        ) {
            // The categories are copied into a new mutable list, so the extra entry can be
            // appended without changing categories.categories.
            val mapped = categories.categories.toMutableList()
            // Id -1 marks the extra "Show All" entry
            mapped.add(Category(-1, "Show All"))
            mapped.forEach { item ->
                showSimpleText(item.categoryName) {
                    // Dispatch depends only on the id: any entry with id -1 goes to onShowAll, and
                    // every other id goes to onCategoryClick with that item.
                    if (item.categoryId == -1) onShowAll()
                    else onCategoryClick(item)
                }
            }
        }
    }
}
