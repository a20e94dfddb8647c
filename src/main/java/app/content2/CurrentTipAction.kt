/*
 * Zero-argument action that passes the tip held in tipType at call time to afterRead.
 */
package app.content2

import androidx.compose.runtime.State
import tips.Tip

internal class CurrentTipAction(
    private val tipType: State<Tip?>,
    private val afterRead: (Tip?) -> Unit,
) : () -> Unit {

    override fun invoke() {
        afterRead(tipType.value)
    }
}
