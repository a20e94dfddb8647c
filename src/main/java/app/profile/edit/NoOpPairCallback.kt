/*
 * Two-argument callback that discards both type and network; as ConnectionRow's default onAction,
 * it makes row taps do nothing.
 */
package app.profile.edit

import app.share.SocialNetwork
import app.share.SocialNetworkType

object NoOpPairCallback : (SocialNetworkType, SocialNetwork) -> Unit {
    override fun invoke(socialType: SocialNetworkType, socialNetwork: SocialNetwork) {
    }
}
