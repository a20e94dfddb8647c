/*
 * Forwards each call to action; a null action throws NullPointerException.
 */
package app.ui

class NullSafeAction(private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        action!!.invoke()
    }
}
