/*
 * Screen that builds its fragment through a ScreenFactory, with a key that defaults to the
 * factory's class name and isReplace true by default.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class FragmentScreen(
    private val factory: ScreenFactory,
    key: String? = null,
    private val replace: Boolean = true
) : Screen {

    /**
     * Screens built from one factory class share this key unless a key is passed.
     */
    override val key: String = key ?: factory::class.java.name

    override fun createFragment(factory: FragmentFactory): Fragment {
        return this.factory.create(factory)
    }

    override val isReplace: Boolean
        get() = replace

    companion object {
        /** Cicerone's default form: the factory's class name as key, replacing the container's screen. */
        fun create(factory: ScreenFactory): FragmentScreen = FragmentScreen(factory, null, true)
    }
}
