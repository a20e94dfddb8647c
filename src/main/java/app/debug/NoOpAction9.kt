/*
 * Zero-argument callback object that does nothing whenever it is invoked.
 */
package app.debug

object NoOpAction9 : () -> Unit {
    override fun invoke() { }
}
