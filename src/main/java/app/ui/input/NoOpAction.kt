/*
 * A shared function object that does nothing; it is IconButton's default onClick.
 */
package app.ui.input

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
