/*
 * Callback that accepts a String and ignores the value entirely.
 */
package app.debug

object IgnoreStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {

    }
}
