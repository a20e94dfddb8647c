/*
 * Hides the feed content tip at once and stores that choice, so bindViews starts it hidden next
 * time.
 */
package app.feed

import androidx.compose.runtime.MutableState

internal class FeedTipDismisser(
  private val feedTipVisibility: MutableState<Boolean>,
  private val fragment: FeedFragment
) : () -> Unit {
  override fun invoke() {
    feedTipVisibility.value = false
    fragment.feedViewModel.stateStore.preferences.edit()
      .putBoolean("FEED_CONTENT_TIP_VISIBILITY", false)
      .apply()
  }
}
