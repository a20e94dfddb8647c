/*
 * Despite its name, invoking this only navigates the discover screen back.
 */
package app.discover

class ScreenRefreshAction(val screen: DiscoverFragment2) : () -> Unit {

    override fun invoke() {
        screen.navigateBack()
    }
}
