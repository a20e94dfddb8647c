/*
 * Opens a fixed external info page through openUrl, passing false as its last argument.
 */
package app.profile3

import app.feed2.DiscoverUseCase as ExternalLinks

/**
 * Opens the NFT info page.
 */
internal class OpenNftInfoAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        ExternalLinks.openUrl(fragment, "https://vendor.example/app-how-nft-works", false)
    }
}
