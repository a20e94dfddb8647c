/*
 * A shared callback that does nothing, for callers that require one.
 */
package app.profile3

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
