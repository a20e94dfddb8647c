/*
 * Holds the arguments of one DaysCounter call so Compose can run that call again later with the
 * same state, callback and modifier.
 */
package app.offer.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class CounterRestartLambda(
    private val countState: State<Int>,
    private val onCountChange: ((StepDirection) -> Unit)?,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, int: Int) {
        // Ignores the incoming int and passes the stored flags, with the lowest bit set, through
        // updateChangedFlags.
        DaysCounter(countState, onCountChange, modifier, composer, updateChangedFlags(changed or 1))
    }
}
