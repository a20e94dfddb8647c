package app.feed

import androidx.compose.runtime.MutableState

internal class NftTipDismisser(
  private val nftTipVisibility: MutableState<Boolean>,
  private val fragment: FeedFragment
) : () -> Unit {
  override fun invoke() {
    // The key must match the one read in FeedFragment.bindViews. apply() writes asynchronously.
    fragment.feedViewModel.stateStore.preferences.edit()
      .putBoolean("NFT_FEED_TIP_VISIBILITY", false)
      .apply()
    nftTipVisibility.value = false
  }
}
