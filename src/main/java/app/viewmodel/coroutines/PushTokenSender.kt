/*
 * Sends a push token to the server, wrapped in a DeviceTokenBody, when invoked; the call's return
 * value is not examined, so callers get no success or failure signal.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.FirebaseViewModel
import kotlinx.coroutines.CoroutineScope
import app.device.DeviceTokenBody

class PushTokenSender(
    private val viewModel: FirebaseViewModel,
    private val pushToken: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.followingApiHolder.api
            .sendDeviceToken(
                DeviceTokenBody(
                    token = pushToken
                )
            )
    }
}
