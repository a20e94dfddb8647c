/*
 * Wraps a function and calls it each time it is invoked.
 */
package app.ui.compose

class InvokeThenUnitLambda(val f: () -> Unit) : () -> Unit {
    override fun invoke() {
        f.invoke()
    }
}
