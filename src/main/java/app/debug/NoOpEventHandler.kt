/*
 * Accepts a social network type and a network, then ignores both without side effects.
 */
package app.debug

import app.share.SocialNetwork
import app.share.SocialNetworkType

object NoOpEventHandler : (SocialNetworkType, SocialNetwork) -> Unit {
    override fun invoke(type: SocialNetworkType, network: SocialNetwork) {
    }
}
