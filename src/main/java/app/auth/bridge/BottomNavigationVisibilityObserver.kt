/*
 * Shows or hides the divider and the bottom navigation together, driven by an observed nullable
 * flag.
 */
package app.auth.bridge

import android.view.View
import androidx.activity.p_2

class BottomNavigationVisibilityObserver(private val fragment: BottomNavigationFragment) :
    Function1<Boolean?, Unit> {
    override fun invoke(aBoolean: Boolean?) {
        p_2.j0("isBottomNavigationVisible observeState:" + aBoolean)
        try {
            val binding = fragment.binding
            // A null value makes !! throw NullPointerException, which the catch passes to p_2.i0,
            // leaving both views unchanged.
            binding.divider.setVisibility(if (aBoolean!!) View.VISIBLE else View.GONE)
            binding.bottomNavigation
                .setVisibility(if (aBoolean == true) View.VISIBLE else View.GONE)
        } catch (e: NullPointerException) {
            p_2.i0(e)
        }
    }
}
