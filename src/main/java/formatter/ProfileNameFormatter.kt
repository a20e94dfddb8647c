/** The helper the bottom bar sets up on its activity under the name ProfileNameFormatter: the keyboard's show and hide reach the screens. */
package formatter

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import app.fragment.BaseContainerFragment
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import java.util.Collections
import java.util.WeakHashMap

object ProfileNameFormatter {
    private val watched: MutableSet<MainActivity> = Collections.newSetFromMap(WeakHashMap())

    /**
     * Watches [activity]'s window (once per activity) for the keyboard; on each change the shown screens get
     * onKeyboardVisibilityChange, down to the tab containers, which hand it to their current screen.
     */
    fun setup(activity: MainActivity) {
        if (!watched.add(activity)) return
        val root = activity.findViewById<View>(android.R.id.content)
        var keyboardShown = false
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val shown = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (shown != keyboardShown) {
                keyboardShown = shown
                notifyShown(activity.supportFragmentManager, shown)
            }
        }
    }

    private fun notifyShown(fragmentManager: FragmentManager, shown: Boolean) {
        fragmentManager.fragments.filter { it.isVisible }.filterIsInstance<BaseFragment<*>>().forEach {
            it.onKeyboardVisibilityChange(shown)
            if (it !is BaseContainerFragment<*>) notifyShown(it.childFragmentManager, shown)
        }
    }
}
