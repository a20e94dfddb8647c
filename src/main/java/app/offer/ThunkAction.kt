/*
 * Adapts a plain lambda into a class instance that runs it on each invoke.
 */
package app.offer

class ThunkAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
