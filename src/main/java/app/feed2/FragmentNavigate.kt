/** A fragment's navigation command, handed to MainActivity's navigate (the current tab's router unless given). */
package app.feed2

import app.flow.getCurrentTabRouter
import app.flow.navigate as activityNavigate
import app.navigation2.NavigationType
import basefragment.BaseFragment
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen

fun BaseFragment<*>.navigate(
    screen: Screen,
    type: NavigationType = NavigationType.NavigateTo,
    router: Router = mainActivity.getCurrentTabRouter().router,
) = mainActivity.activityNavigate(screen, type, router)
