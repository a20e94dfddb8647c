/*
 * Callback that accepts a SocialNetworkType and ignores it entirely.
 */
package app.debug

import app.share.SocialNetworkType

object EventIgnoringConsumer : (SocialNetworkType) -> Unit {
    override fun invoke(it: SocialNetworkType) { }
}
