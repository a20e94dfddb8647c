/*
 * A single shared no-argument callback whose invoke does nothing.
 */
package app.viewmodel.coroutines

object EmptyCallback : Function0<Unit> {
    override fun invoke() {}
}
