/*
 * Stores the chosen request filter, or null for none, in the fragment's Compose state.
 */
package app.feed

import app.feed.ui.RequestType

internal class FilterStateSetter(
  private val fragment: FeedFragment
) : (RequestType?) -> Unit {
  override fun invoke(r: RequestType?) {
    fragment.selectedFilter.value = r
  }
}
