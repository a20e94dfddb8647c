/*
 * Click callback that ignores its argument, the default for onClick.
 */
package app.profile.social

import app.share.SocialNetworkType

object NoOpClickCallback : (SocialNetworkType) -> Unit
{
    override operator fun invoke(type: SocialNetworkType) {

    }
}
