/*
 * Renders a titled "more sets" section that lists each non-primary category from the discover data
 * as a toolbar row. The tapped category is reported through onBrandClick.
 */
package app.discover4

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.player.compose.VideoToolbar
import app.report.ui.showTitledSection
import com.quasavik.androidapp.R
import discover.DiscoverListResponseItem
import discover.DiscoverUIData

internal class MoreSetsItem(
    private val brands: DiscoverUIData,
    private val onBrandClick: (DiscoverListResponseItem) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {
        // Unlike CategorySectionContent, this section passes no onSeeAll callback.
        showTitledSection(
            titleText = stringResource(R.string.more_sets),
            modifier = Modifier.padding(top = 16.dp)
        ) {
            // Rows follow the order of notPrimaryCategories, and an empty list adds no rows inside
            // the section.
            brands.notPrimaryCategories.forEach { brand ->
                VideoToolbar(brand) { onBrandClick(brand) }
            }
        }
    }
}
