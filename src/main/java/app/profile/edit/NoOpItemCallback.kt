/*
 * Callback that ignores the network type it gets; it is ConnectionRow's default onRelink.
 */
package app.profile.edit

import app.share.SocialNetworkType

object NoOpItemCallback : (SocialNetworkType) -> Unit {
    override fun invoke(socialType: SocialNetworkType) {
    }
}
