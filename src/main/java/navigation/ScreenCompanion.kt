package navigation

import app.navigation.Screen
import app.navigation.ScreenFactory

/** Screen.ScreenUtils.replaceScreen under the name the delete-account screen calls it by. */
object ScreenCompanion {
    fun create(factory: ScreenFactory) = Screen.ScreenUtils.replaceScreen(factory)
}
