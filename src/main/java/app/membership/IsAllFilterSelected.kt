/*
 * Reports whether the shared filter state holds NullHolder.EMPTY, the value the all chip sets. It
 * is read inside derivedStateOf.
 */
package app.membership

import androidx.compose.runtime.State
import app.model2.NullableIntSource

internal class IsAllFilterSelected(
    private val selectedFilter: State<NullableIntSource>
): Function0<Boolean> {

    override fun invoke(): Boolean {
        return selectedFilter.value == NullableIntSource.NullHolder.EMPTY
    }
}
