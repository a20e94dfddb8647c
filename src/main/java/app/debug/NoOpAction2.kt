/*
 * Another no-argument callback that returns at once without doing anything.
 */
package app.debug

object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
