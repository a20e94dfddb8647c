/** Cicerone's FragmentScreen factory under the scrambled name the code calls it by (k7.e.a_2.a). */
package k7.e

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

object a_2 {
    fun a(fragmentCreator: Creator<FragmentFactory, Fragment>): FragmentScreen = FragmentScreen(fragmentCreator = fragmentCreator)
}
