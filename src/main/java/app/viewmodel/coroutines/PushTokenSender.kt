package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.FirebaseViewModel
import app.device.DeviceTokenBody

class PushTokenSender(
    private val viewModel: FirebaseViewModel,
    private val pushToken: String
) {
    suspend fun run() {
        // The call's return value is discarded; nothing is posted or stored.
        viewModel.pushRepository.api
            .registerDeviceToken(
                DeviceTokenBody(
                    token = pushToken
                )
            )
    }
}
