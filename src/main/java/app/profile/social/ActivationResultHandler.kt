/*
 * Takes a successful activation response that carries a URL. If the URL is null or empty, it
 * returns to the account screen with the flag false and shows banner 3. Otherwise it returns with
 * the flag true and opens the URL.
 */
package app.profile.social

import app.model.response.UrlResponse
import app.navigation.FeedRouter
import app.result.NetworkResult
import app.share.SocialNetworkType

class ActivationResultHandler(
	private val owner: SocialNetworksFragment,
	private val network: SocialNetworkType
) : (NetworkResult.Success<UrlResponse>) -> Unit {
	override operator fun invoke(result: NetworkResult.Success<UrlResponse>) {
		if (result.error.getUrl().isNullOrEmpty()) {
			SocialNetworksFragment.navigateToAccount(
				owner,
				network.getName(),
				false
			)
			owner.requireBannerActivity().showBanner(
				3,
				null
			)
		} else {
			SocialNetworksFragment.navigateToAccount(
				owner,
				network.getName(),
				true
			)
			FeedRouter.open(
				owner,
				result.error.getUrl(),
				false
			)
		}
	}

}
