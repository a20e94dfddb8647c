package subscriptions

import androidx.compose.runtime.mutableStateOf

/** Whether the signed-in user follows one user, as the screens show it. */
class SubscriptionState(isSubscribed: Boolean) {
    val isSubscribed = mutableStateOf(isSubscribed)
}
