/*
 * Callback that accepts a Boolean and ignores the value entirely.
 */
package app.debug

object IgnoreBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {

    }
}
