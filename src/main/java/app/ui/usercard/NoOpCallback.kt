/*
 * A function object with an empty invoke, usable as a default callback.
 */
package app.ui.usercard

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
