package app.connections3

import app.data.entity.DiscoverUserEntity

interface PageSourceLoader {
    suspend fun loadPage(itemList: ArrayList<DiscoverUserEntity>)

    /**
     * Both bounds are Ints, and startTime comes first.
     */
    suspend fun loadRange(startTime: Int, endTime: Int): List<DiscoveryDomain>
}
