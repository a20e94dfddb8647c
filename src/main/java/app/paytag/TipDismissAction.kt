/*
 * Function object that ignores the ActiveState it receives and calls onDismiss.
 */
package app.paytag

import app.ui.state.ActiveState
import kotlin.jvm.internal.Lambda

class TipDismissAction(
    private val onDismiss: () -> Unit,
) : Lambda<Unit>(1), Function1<ActiveState, Unit> {
    override fun invoke(state: ActiveState) {
        onDismiss()
    }
}
