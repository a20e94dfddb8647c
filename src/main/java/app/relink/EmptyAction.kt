/*
 * Shared no-op action, used as RelinkBanner's default click handler.
 */
package app.relink

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
