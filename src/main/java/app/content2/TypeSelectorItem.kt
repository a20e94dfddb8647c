/*
 * Renders a RequestTypeRow over a fixed list of request types and writes the user's choice into
 * selection through a remembered SelectionSetter. onDone is passed through unchanged. RequestType
 * is CardKind under an import alias.
 */
package app.content2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import membership5.CardKind as RequestType
import app.feed.ui.RequestTypeRow
import app.feed.ui.RequestTypeSelection
import kotlin.NoWhenBranchMatchedException

class TypeSelectorItem(
    private val showAll: Boolean,
    private val selection: MutableState<RequestTypeSelection>,
    private val onDone: () -> Unit,
    private val flags: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val selfPost = RequestType.SelfPost
        val simpleRequest = RequestType.SimpleRequest
        // Holds null first, then SimpleRequest, then SelfPost, and RequestTypeRow receives the
        // entries in that order.
        val list: List<RequestType?>
        if (showAll) {
            list = listOf(null, simpleRequest, selfPost)
        } else {
            if (showAll) {
                throw NoWhenBranchMatchedException()
            }
            list = listOf(null, simpleRequest, selfPost)
        }
        // Unkeyed, so the setter keeps writing to the first selection holder even if a different
        // one is passed later, while RequestTypeRow is given the current one.
        val setter = remember { SelectionSetter(selection) }
        // 16dp around the row (a 16×16dp size left no room for its chips).
        val modifier = Modifier.padding(16.dp, 16.dp)
        RequestTypeRow(list, selection, setter, onDone, modifier)
    }
}
