/*
 * Adapts a two-argument social network callback into a no-argument function that passes the stored
 * type and network. invoke requires a non-null socialNetwork.
 */
package app.profile.edit

import app.share.SocialNetwork
import app.share.SocialNetworkType

class ProfileFieldAction(
    private val onAction : (SocialNetworkType, SocialNetwork) -> Unit,
    private val socialNetworkType : SocialNetworkType,
    private val socialNetwork : SocialNetwork?
):Function0<Unit> {
    override fun invoke() = onAction(socialNetworkType,socialNetwork!!)
}
