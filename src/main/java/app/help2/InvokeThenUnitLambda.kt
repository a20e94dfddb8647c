/*
 * Wraps a no-argument callback in a class whose invoke just calls it.
 */
package app.help2

class InvokeThenUnitLambda(private val action: () -> Unit) : Function0<Unit> {
    override operator fun invoke() {
        action()
    }
}
