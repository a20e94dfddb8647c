/*
 * Holds one banner load state per tag id alongside the service that fetches them. getBannerUiState
 * creates an empty state on a tag's first lookup and returns that same object afterwards.
 */
package app.repository

import app.banner.BannerStateProvider
import app.banner.BannerUiLoadState
import app.membership.api.MembershipService

class PayTagsBannerStore  (
    val api: MembershipService,
) : BannerStateProvider  {

    val statesById =  mutableMapOf<Int, app.banner.BannerUiLoadState>()
    
    override fun getBannerUiState(tagId: Int): app.banner.BannerUiLoadState {
        if (!statesById.containsKey(tagId)) {
            val paysandbox =  app.banner.BannerUiLoadState(null)
            statesById[tagId] = paysandbox
        }
        return statesById[tagId]!!
    }

}
