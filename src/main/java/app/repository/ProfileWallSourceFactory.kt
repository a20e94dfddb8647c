/*
 * Supplier that builds a new ProfileWallSource on every call from the cache's use case and the
 * params' fields as they stand at that moment. Each source gets fresh callbacks: one writes page
 * indexes into pageIndex, and one logs analytics events on scope.
 */
package app.repository

import androidx.compose.runtime.MutableState
import app.feed.pagination.ProfilePaginationContainerParams
import com.quasavik.androidapp.ui.viewModels.pageSources.ProfileWallSource
import kotlinx.coroutines.CoroutineScope

class ProfileWallSourceFactory(
    private val owner: ProfileWallCache,
    private val params: ProfilePaginationContainerParams,
    private val pageIndex: MutableState<Int?>,
    private val scope: CoroutineScope
) : () -> ProfileWallSource {
    override fun invoke(): ProfileWallSource {
        return ProfileWallSource(
            owner.api,
            params.selectedTab,
            params.userId,
            params.filter,
            params.nftFilter,
            PageIndexUpdater(pageIndex),
            ProfileWallEventHandler(scope, owner),
            params.selectedAllFilter
        )
    }
}
