/*
 * Shows the divider and the bottom navigation for true and removes both from layout (GONE) for
 * false; any exception thrown while doing so is silently dropped.
 */
package app.auth.bridge

import android.view.View

class BottomNavigationVisibilitySetter(private val fragment: BottomNavigationFragment): Function1<Boolean, Unit> {
    override fun invoke(booleanValue: Boolean) {
        try {
            fragment.binding.divider.visibility =
                if (booleanValue) View.VISIBLE else View.GONE
            fragment.binding.bottomNavigation.visibility =
                if (booleanValue) View.VISIBLE else View.GONE
        } catch (ex: Exception) {
        }
    }
}
