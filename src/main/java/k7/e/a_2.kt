/** Cicerone's FragmentScreen factory under the scrambled name the code calls it by (k7.e.a_2.a), in the app's form (app.navigation.Screen) that MainActivity's CommandNavigator shows. */
package k7.e

import app.navigation.FragmentScreen
import app.navigation.Screen
import app.navigation.ScreenFactory

object a_2 {
    fun a(fragmentCreator: ScreenFactory): FragmentScreen = Screen.ScreenUtils.replaceScreen(fragmentCreator)
}
