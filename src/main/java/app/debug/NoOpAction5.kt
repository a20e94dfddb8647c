/*
 * Zero-argument callback object that does nothing whenever it is invoked.
 */
package app.debug

object NoOpAction5 : () -> Unit {
    override fun invoke() { }
}
