package app.config

import app.feed.FeedTab
import app.profile3.FeedUnitType
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The remote config fetch's completion (the shipped build merged it into app/callbacks/MultiCallbackAdapter, which
 * stays listed with the library lambdas beside it): the NFT cards flag, the NFT tabs the config doesn't disable, and
 * the top content tab dropped unless enabled. Values are read from the store as it stands, not from the task.
 */
class RemoteConfigsLoaded(private val controller: RemoteConfigsController) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) = with(controller) {
        RemoteConfigsController.log("all values:" + store.getAll())
        val isNftCardsEnabled = store.getBoolean("isNftCardsEnabled")
        isLoaded.value = isNftCardsEnabled
        RemoteConfigsController.log("isNftCardsEnabled:$isNftCardsEnabled")
        val disabledNftTabs: DisabledNftTabs? = gson.fromJson(store.getString("disabledNftTabs"), DisabledNftTabs::class.java)
        RemoteConfigsController.log("disabledNftTabs:$disabledNftTabs")
        if (disabledNftTabs?.isFeedNftDisabled() == false) config.value = FeedTab.VISIBLE_TABS + FeedTab.Nft
        if (disabledNftTabs?.isMyProfileNftDisabled() == false) feedTabs.value = FeedUnitType.values + FeedUnitType.Nfts
        if (disabledNftTabs?.isUserProfileNftDisabled() == false) profileTabs.value = FeedUnitType.values + FeedUnitType.Nfts
        // After the NFT step, so it edits the list that may already hold Nft.
        if (!store.getBoolean("isTopCreatorsAndTopContentEnable")) {
            isRefreshing.value = false
            config.value = config.value - FeedTab.TopContent
        }
    }
}
