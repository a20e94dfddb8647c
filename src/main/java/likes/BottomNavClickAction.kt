/*
 * Forwards a bottom navigation click to the view model's optional handler.
 */
package likes

internal class BottomNavClickAction(
    private val likesFragment: LikesFragment
) : () -> Unit {
    override fun invoke() {
        // Does nothing when no click handler is set.
        likesFragment.bottomNavigationViewModel.clickHandler?.invoke()
    }
}
