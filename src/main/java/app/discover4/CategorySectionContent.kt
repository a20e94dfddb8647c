package app.discover4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.report.ui.showTitledSection
import ui.reportlist.UserCard
import app.user.UserResponse
import discover.DiscoverListResponseItem

internal class CategorySectionContent(
    private val entry: Map.Entry<DiscoverListResponseItem, List<UserResponse>>,
    private val onBrandClick: (DiscoverListResponseItem) -> Unit,
    private val onItemSelected: (String, UserResponse, Int?) -> Unit,
) : (LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(lazyItem: LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        showTitledSection(
            spacer = { onBrandClick(entry.key) },
            title = entry.key.title,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            // One card per user, in list order. An empty list draws no cards.
            entry.value.forEachIndexed { index, card ->
                UserCard(
                    null,
                    card,
                    Modifier
                ) {
                    // Reports the section id as a string, the tapped card, and its zero-based
                    // position within this section's list.
                    onItemSelected(entry.key.id.toString(), card, index)
                }
            }
        }
    }
}
