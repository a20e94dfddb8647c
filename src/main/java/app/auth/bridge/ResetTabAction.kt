/*
 * Calls BottomNavigationFragment.showTip with no tab, the counterpart of SelectRalteNixAction.
 */
package app.auth.bridge

class ResetTabAction(private val fragment: BottomNavigationFragment) :
    Function0<Unit> {
    override fun invoke() {
        BottomNavigationFragment.showTip(
            fragment,
            null
        )
    }
}
