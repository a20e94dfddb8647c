package app.discover2

import androidx.lifecycle.ViewModelProvider
import app.flow.getCurrentTabRouter
import app.navigation.Screen
import app.result.NetworkResult
import app.screens.EventNavigation
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel

/** Opens the participants of the loaded Discover event titled [title] (MainActivity.openChannel) on the current tab; false when none is loaded. */
fun MainActivity.openEvent(title: String): Boolean {
    val events = ViewModelProvider(this)[DiscoverViewModel::class.java].eventsFlow.value as? NetworkResult.Success
    val event = events?.value?.find { it.title == title } ?: return false
    getCurrentTabRouter().router.navigateTo(Screen.ScreenUtils.replaceScreen(EventNavigation(event)))
    return true
}
