/*
 * Restores the bottom navigation's normal look: it shows the divider, resets the background,
 * re-enables every menu item, colours item labels by checked state and clears the RalteNix item's
 * background. Any exception is swallowed, so a failure part-way through leaves the earlier changes
 * in place.
 */
package app.auth.bridge

import android.content.res.ColorStateList
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.p_2
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.quasavik.androidapp.R

class BottomNavigationTipHider(private val fragment: BottomNavigationFragment) :
    Function0<Unit> {
    override fun invoke() {
        p_2.j0("BottomNavigationFragment tips hideTip")
        try {
            fragment.binding.divider.setVisibility(View.VISIBLE)
            fragment.binding.bottomNavigation
                .setBackgroundResource(R.color.profile_tab_background)
            val menu: Menu = fragment.binding.bottomNavigation.getMenu()
            for (i in 0..<menu.size()) {
                val menuItem: MenuItem = menu.getItem(i)
                menuItem.setEnabled(true)
            }
            // Each state pairs with the colour at the same index: checked items get
            // auth_base_yellow and unchecked ones get B0B0C4.
            val states = arrayOf<IntArray?>(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )
            val colors = IntArray(2)
            // With no attached context the method returns here, after the items are re-enabled but
            // before the label colours or the transparent background are applied.
            val context = fragment.context ?: return
            colors[0] = ContextCompat.getColor(context, R.color.auth_base_yellow)
            val secondContext = fragment.context ?: return
            colors[1] = ContextCompat.getColor(secondContext, R.color.B0B0C4)
            val colorStateList = ColorStateList(states, colors)
            fragment.binding.bottomNavigation
                .setItemTextColor(colorStateList)
            val navigationBarView =
                fragment.binding.bottomNavigation[0] as BottomNavigationMenuView
            // Children of the menu view are indexed by enum ordinal, so RalteNix (ordinal 1) must
            // be the second menu item for this to reach the right view.
            navigationBarView[BottomTab.RalteNix.ordinal]
                .setBackgroundResource(android.R.color.transparent)
        } catch (ignored: Exception) {
        }
    }
}
