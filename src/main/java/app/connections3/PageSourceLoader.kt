/*
 * Stores a page of connections and reads back those inside an integer start and end range.
 */
package app.connections3

import data.connection.FullConnectionWithUserEntity

interface PageSourceLoader {
    suspend fun loadPage(itemList: List<FullConnectionWithUserEntity>)

    suspend fun loadRange(startTime: Int, endTime: Int): List<FullConnectionWithUserEntity>
}
