/*
 * Keeps flows of paged wall cards under any key, in insertion order, along with the time of the
 * last reset. invalidateAll empties the map and restarts that timestamp.
 */
package app.repository

import analytics.AnalyticsLogger
import app.repository.ConnectionsUseCase as RalteNixAndWallUseCase
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import requestcard.RequestCardResponse
import java.util.Date

class ProfileWallCache(val api: RalteNixAndWallUseCase, val repository: AnalyticsLogger) {
    val cache = LinkedHashMap<Any, Flow<PagingData<RequestCardResponse>>>()
    var timestampMillis = Date().time
    fun invalidateAll() {
        androidx.activity.p_2.j0("invalidateAll timestamp")
        timestampMillis = Date().time
        cache.clear()
    }
}
