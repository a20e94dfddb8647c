package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import socket.message.SocketEvent

/**
 * Socket events for the profile: an onboarding change reloads the first-session tasks (only them: a user reload puts My
 * Profile back to its placeholder, and the task rows built anew leave out a task that change has just done, rather than
 * fill its ring); new counters set My Connections' tab badge (the bar's TabBadgeObserver, on the main thread).
 */
class ProfileActionHandler(private val viewModel: ProfileViewModel) : (SocketEvent) -> Unit {
    override fun invoke(event: SocketEvent) {
        if (event is SocketEvent.OnboardingEvent) {
            app.viewmodel.ViewModelLauncher.launch(viewModel, SessionsTasksProgressCoroutine(true, viewModel))
        }
        if (event is SocketEvent.UpdateConnectionsBadgeEvent) app.viewmodel.ViewModelLauncher.launch(viewModel) {
            viewModel.eventCallback?.invoke(app.badge.TabBadgeParams(app.auth.bridge.BottomTab.MyConnections, event.data.badge > 0, count = event.data.badge))
        }
    }
}
