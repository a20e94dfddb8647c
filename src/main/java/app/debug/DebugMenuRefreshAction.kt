/*
 * Adapts a DebugMenuFragment into a no-argument callback that runs its refresh.
 */
package app.debug

class DebugMenuRefreshAction(
    private val fragment: DebugMenuFragment
) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }
}
