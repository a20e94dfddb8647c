package app.main

import app.auth.bridge.BottomTab
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel

/** What a screen asks the main screen to do. */
sealed class MainEvent {
    /** Open the requests (the My Connections tab). */
    object OpenRequests : MainEvent()
}

/** The main screen's events, carried out on its tabs. */
class MainEvents(private val tabs: BottomNavigationViewModel) {
    fun send(event: MainEvent) = when (event) {
        MainEvent.OpenRequests -> tabs.selectTab(BottomTab.MyConnections)
    }
}
