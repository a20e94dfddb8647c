/*
 * Wraps a no-argument block as a function object that just runs it.
 */
package app.request.views

class NoArgAction(val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        block()
    }
}
