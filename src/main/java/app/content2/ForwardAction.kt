/*
 * Zero-argument function object that runs the wrapped action each time it is invoked.
 */
package app.content2

internal class ForwardAction(
    private val action: () -> Unit,
) : () -> Unit {

    override fun invoke(): Unit = action()
}
