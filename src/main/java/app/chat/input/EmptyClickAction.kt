/*
 * A click callback that does nothing, used as a default for optional actions.
 */
package app.chat.input

object EmptyClickAction : () -> Unit {
    override fun invoke() { }
}
