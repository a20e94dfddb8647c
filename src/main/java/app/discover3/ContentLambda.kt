/*
 * Wraps a call to DiscoverFragment.showFilterContent as a two-argument Compose function, so it can
 * be invoked again later with the page state, label state and flags captured at construction.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.discover3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.discover3.DiscoverFragment.FilterPage

class ContentLambda(
    private val fragment: DiscoverFragment,
    private val state: FilterPage,
    private val label: MutableState<String>,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed to invoke is ignored; the captured flags get their lowest
        // bit set and go through updateChangedFlags instead.
        fragment.showFilterContent(state, label, composer, updateChangedFlags(flags or 1))
    }
}
