/*
 * Wraps the banner click callback in a function object that forwards each call.
 */
package app.discover.leaderboard

class TopContentBannerClickHandler(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
