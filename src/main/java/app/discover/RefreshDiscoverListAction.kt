/*
 * Back-click callback for the discover list. It does nothing but navigate back.
 */
package app.discover

class RefreshDiscoverListAction(
    private val fragment: DiscoverListFragment,
) : Function0<Unit> {

    override fun invoke() {
        with(fragment) {
            navigateBack()
        }
    }
}
