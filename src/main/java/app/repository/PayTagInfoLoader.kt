/*
 * Fetches the pay-tag banner info for one tag and writes it into the store's state for that tag.
 * load makes the request, then switches to the main dispatcher so the nested updater clears
 * isLoading whatever the outcome. On success the updater stores the first banner item, or null
 * when the list is empty or absent.
 */
package app.repository

import androidx.activity.p_2
import app.banner.BannerResponse
import app.result.NetworkResult
import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayTagInfoLoader(
    private val store: PayTagsBannerStore,
    private val tagId: Int,
) {

    class PayTagBannersUpdater(
        private val store: PayTagsBannerStore,
        private val tagId: Int,
        private val result: NetworkResult<PaginationItemsV3Response<BannerResponse>>,
    ) {
        fun update() {
            val state = this.store.statesById[this.tagId]
            state?.isLoading?.value = false
            if (result is NetworkResult.Success) {
                val bannerState = this.store.statesById[this.tagId]
                bannerState?.bannerResponse?.value  = result.data.items?.firstOrNull()
            }
        }
    }



    suspend fun load() {
        val result = store.api.fetchPayTagInfo(tagId)
        p_2.j0("payTagInfoRequest:$result")
        withContext(Dispatchers.Main) {
            PayTagBannersUpdater(store, tagId, result).update()
        }
    }
}
