/*
 * Function object with no arguments that calls the stored callback once per invoke.
 */
package app.paytag

import kotlin.jvm.internal.Lambda

class NoArgCallbackAction(
    private val onAction: () -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onAction()
    }
}
