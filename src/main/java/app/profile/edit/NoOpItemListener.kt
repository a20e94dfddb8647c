package app.profile.edit

import app.share.SocialNetworkType

/**
 * Ignores the network type it gets; it serves as ConnectionRow's default onDisconnect.
 */
object NoOpItemListener : (SocialNetworkType) -> Unit {
    override fun invoke(socialType: SocialNetworkType) {
    }
}
