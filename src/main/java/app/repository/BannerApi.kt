package app.repository

import app.api.ApiService
import app.banner3.BannerEntry
import app.feed.FeedTab
import app.result.NetworkResult
import app.result.map

class BannerApi(
    val api: ApiService,
) {
    suspend fun getForYouBanners() = getBanners(FeedTab.ForYou)
    suspend fun getFollowingBanners() = getBanners(FeedTab.Following)
    suspend fun getTopContentBanners() = getBanners(FeedTab.TopContent)
    suspend fun getNftBanners() = getBanners(FeedTab.Nft)

    /** The tab's banners as the server lists them; a missing list reads as none. */
    private suspend fun getBanners(tab: FeedTab): NetworkResult<List<BannerEntry>> =
        api.getBanners(tab.unitName).map { it.data.orEmpty() }
}
