/*
 * Shared do-nothing callback, used as the composer's default attach handler.
 */
package app.chat.input

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
