/*
 * Opens a fixed NFT explanation page via the openLink extension.
 */
package app.feed

import app.feed2.openLink

internal class NftHowItWorksOpener(
  private val fragment: FeedFragment
) : () -> Unit {
  override fun invoke() {
    fragment.openLink("https://company.example/app-how-nft-works", false)
  }
}
