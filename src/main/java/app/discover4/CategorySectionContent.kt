/*
 * Renders one discover category as a titled section of square user cards, built from a map entry
 * that pairs the category with its users. The see-all action reports the category key. Each card
 * tap reports the category id as text, the user and the card's position.
 */
package app.discover4

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.report.ui.showTitledSection
import ui.reportlist.UserCard
import ui.reportlist.CardShape
import app.user.UserResponse
import discover.DiscoverListResponseItem

internal class CategorySectionContent(
    private val entry: Map.Entry<DiscoverListResponseItem, List<UserResponse>>,
    private val onBrandClick: (DiscoverListResponseItem) -> Unit,
    private val onItemSelected: (String, UserResponse, Int?) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {
        showTitledSection(
            onSeeAll = { onBrandClick(entry.key) },
            titleText = entry.key.title,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            entry.value.forEachIndexed { index, card ->
                UserCard(
                    CardShape.SQUARE,
                    card,
                    Modifier
                ) {
                    // The index is the card's zero-based place in the entry's list, so the third
                    // card reports 2.
                    onItemSelected(entry.key.id.toString(), card, index)
                }
            }
        }
    }
}
