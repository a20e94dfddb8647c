/*
 * The same forwarding as a Function0 implementation: invoking it runs the wrapped action.
 */
package app.content2

internal class ForwardUnitAction(
    private val action: () -> Unit,
) : Function0<Unit> {

    override fun invoke(): Unit = action()
}
