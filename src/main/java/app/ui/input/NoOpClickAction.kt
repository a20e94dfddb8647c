/*
 * A separate function object that does nothing; it is VectorIconButton's default onClick.
 */
package app.ui.input

object NoOpClickAction : () -> Unit {
    override fun invoke() {
    }
}
