/*
 * Passes the selected banner entry's title to the bottom navigation view model.
 */
package app.feed

import app.banner3.BannerEntry

internal class StatsHandler(
  private val fragment: FeedFragment
) : (BannerEntry) -> Unit {
  override fun invoke(bannerEntry: BannerEntry) {
    fragment.activityViewModel.onEntrySelected(bannerEntry.title)
  }
}
