/*
 * A back callback that does nothing, used as a default when none is given.
 */
package app.chat.input

object EmptyBackAction : () -> Unit {
    override fun invoke() { }
}
