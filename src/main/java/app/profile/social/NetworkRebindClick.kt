package app.profile.social

import app.share.SocialNetworkType
import app.social.ActiveSocialNetwork
import app.social.VerificationType

class NetworkRebindClick(
	private val onClick: (SocialNetworkType, VerificationType?, String) -> Unit,
	val networkAccount: Pair<SocialNetworkType, ActiveSocialNetwork>
) : (SocialNetworkType) -> Unit
{
	// Ignores p1 and reports the captured type, verification type and bot URL.
	override operator fun invoke(p1: SocialNetworkType)
	{

		onClick(
			networkAccount.first,
			networkAccount.second.getVerificationType(),
			networkAccount.second.getBotUrl()
		)
	}
}
