package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import socket.message.SocketEvent

/** Socket events for the profile: an onboarding change reloads the user and the first-session tasks. */
class ProfileActionHandler(private val viewModel: ProfileViewModel) : (SocketEvent) -> Unit {
    override fun invoke(event: SocketEvent) {
        if (event is SocketEvent.OnboardingEvent) {
            viewModel.refreshMyUserProfile(null)
            app.viewmodel.ViewModelLauncher.launch(viewModel, SessionsTasksProgressCoroutine(true, viewModel))
        }
    }
}
