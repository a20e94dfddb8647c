/*
 * Bind callback that does nothing, the default for SocialNetworksContent's onBind.
 */
package app.profile.social

import app.share.SocialNetwork
import app.share.SocialNetworkType

object NoOpBindCallback : (SocialNetworkType, SocialNetwork) -> Unit
{
    override operator fun invoke(type: SocialNetworkType, network: SocialNetwork) {
        return
    }
}
