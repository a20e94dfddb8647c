package app.config

import androidx.activity.p_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.util.EventParams
import app.feed.FeedTab
import app.profile3.FeedUnitType
import com.google.gson.Gson as j_2

class RemoteConfigsController(
    val gson: j_2
) {

    companion object {
        @JvmStatic
        fun log(s: String) {
            p_2.j0("RemoteConfigsControllerUseCase $s")
        }
    }

    val store = EventParams.remoteConfigStore()
    /**
     * Both flags start true before any fetch has completed.
     */
    val isLoaded: MutableState<Boolean> = mutableStateOf(true)
    val isRefreshing: MutableState<Boolean> = mutableStateOf(true)
    val config: MutableState<List<FeedTab>> = mutableStateOf(
        FeedTab.VISIBLE_TABS
    )
    val feedTabs: MutableState<List<FeedUnitType>> = mutableStateOf(
        FeedUnitType.values
    )
    val profileTabs: MutableState<List<FeedUnitType>> = mutableStateOf(
        FeedUnitType.values
    )
    /** The profile tabs: the own profile's ([feedTabs], its MyProfileNftTab flag) and another user's ([profileTabs]). */
    val ownProfileConfig get() = feedTabs
    val otherProfileConfig get() = profileTabs
    /** Whether cards show their NFT info (the share sheet's card): the config's isNftCardsEnabled, which [isLoaded] holds. */
    val remoteData: MutableState<Boolean> get() = isLoaded

    init {
        log("init")
        // The fetch starts as soon as the controller is built; RemoteConfigsLoaded applies the values
        // when it completes.
        store.fetch().addOnCompleteListener(RemoteConfigsLoaded(this))
    }


}
