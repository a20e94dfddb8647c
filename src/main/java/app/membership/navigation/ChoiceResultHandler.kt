/*
 * Turns a successful role-choice result into navigation: the result's payload is never read, and
 * the profile screen is opened with the Replace navigation type.
 */
package app.membership.navigation

import app.feed2.navigateTo
import app.navigation.Screen.ScreenUtils
import app.navigation2.NavigationType
import app.result.NetworkResult
import screens.Screens

/**
 * Заменяет текущий экран после успешного выбора роли создателя.
 */
class ChoiceResultHandler(val fragment: ChoiceWayFragment) :
    (NetworkResult.Success<*>) -> Unit {
    override fun invoke(result: NetworkResult.Success<*>) {
        val destination = ScreenUtils.replaceScreen(Screens.Profile)
        fragment.navigateTo(screen = destination, type = NavigationType.Replace)
    }
}
