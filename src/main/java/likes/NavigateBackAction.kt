package likes

/**
 * Adapts the fragment's navigateBack to a no-argument callback.
 */
internal class NavigateBackAction(
    private val likesFragment: LikesFragment
) : () -> Unit {
    override fun invoke() {
        likesFragment.navigateBack()
    }
}
