package subscriptions

import androidx.compose.runtime.mutableStateListOf

/** The follow state of each user shown, and the users whose follow request is running. */
class SubscriptionsManager {
    val states = LinkedHashMap<Int, SubscriptionState>()
    val loadingUserIds = mutableStateListOf<Int>()

    fun setLoading(userId: Int, loading: Boolean) {
        if (loading) loadingUserIds.add(userId) else loadingUserIds.remove(userId)
    }
}
