/*
 * Adapts a row's one-argument click into the three-argument bind callback. It ignores the clicked
 * type and reports the captured network type, its verification type and its bot URL.
 */
package app.profile.social

import app.share.SocialNetworkType
import app.social.ActiveSocialNetwork
import app.social.VerificationType

class NetworkToggleClick(
	private val onToggle: (SocialNetworkType, VerificationType?, String) -> Unit,
	val networkAccount: Pair<SocialNetworkType, ActiveSocialNetwork>
) : (SocialNetworkType) -> Unit
{
	override operator fun invoke(p1: SocialNetworkType) {
		onToggle(
			networkAccount.first,
			networkAccount.second.getVerificationType(),
			networkAccount.second.getBotUrl()
		)
	}
}
