/*
 * Draws one row of the paged user list as a wide, padded user card, using the possibly null item
 * the paged list supplies.
 */
package app.discover4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.reportlist.CardShape
import ui.reportlist.UserCard
import app.user.UserResponse

class ItemsIndexedLambda(private val onItemClick: (String, UserResponse, Int?) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int, item: UserResponse?) {
        // A null item draws nothing; the scope and index are not used.
        item?.let {
            // remember keyed on onItemClick keeps one SpecialForYouCallback across recompositions
            // until the callback changes.
            UserCard(
                shape = CardShape.WIDE,
                user = it,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                onItemClick = remember(onItemClick) { SpecialForYouCallback(onItemClick) }
            )
        }
    }
}
