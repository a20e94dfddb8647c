/*
 * Builds paginated card data for a profile feed. It combines the given params with the view
 * model's current pagination timestamp and passes both to the default pagination-data builder.
 */
package app.profile3

import androidx.compose.runtime.Composable
import app.feed.pagination.PaginationDataContainer
import app.feed.pagination.ProfilePaginationContainerParams
import app.viewmodel.coroutines.PaginationData
import requestcard.RequestCardResponse

class FeedParamsContent(private val fragment: ProfileFragment) {
    @Composable
    operator fun invoke(
        params: ProfilePaginationContainerParams
    ): PaginationData<RequestCardResponse> {
        // The timestamp is read on every call, so the params always carry the latest pagination
        // state.
        return PaginationDataContainer.PaginationDataContainerDefaults.getPaginationData(
            fragment.profileViewModel,
            ProfilePaginationContainerParams.withTimestamp(
                params, fragment.profileViewModel.paginationState.timestamp
            )
        )
    }
}
