/*
 * Calls BottomNavigationFragment.showTip for the RalteNix tab; ResetTabAction makes the same call
 * with null.
 */
package app.auth.bridge

class SelectRalteNixAction(private val fragment: BottomNavigationFragment) :
    Function0<Unit> {
    override fun invoke() {
        BottomNavigationFragment.showTip(
            fragment,
            BottomTab.RalteNix
        )
    }
}
