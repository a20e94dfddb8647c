/*
 * Wraps a no-argument callback in a function object that forwards each call.
 */
package app.discover.leaderboard

class RefreshClickHandler(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
