package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator

/**
 * Builds a screen's fragment from the container's FragmentFactory (Cicerone's Creator).
 */
interface ScreenFactory : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment
}
