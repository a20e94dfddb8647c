/*
 * Supplies the feed's paged card responses to Compose by passing the pagination parameters on to
 * the activity-scoped feed view model.
 */
package app.feed

import androidx.compose.runtime.Composable
import app.viewmodel.coroutines.PaginationData
import app.feed.pagination.FeedPaginationContainerParams
import requestcard.RequestCardResponse

internal class FeedComposable(
  private val fragment: FeedFragment
) {
  @Composable
  operator fun invoke(
    params: FeedPaginationContainerParams
  ): PaginationData<RequestCardResponse> = fragment.feedViewModel.let {
    it.getPaginationData(params)
  }
}
