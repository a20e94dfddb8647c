/*
 * Serves as a failure callback that passes the stored profile, host and reload flag to
 * openUserProfile, ignoring the failure itself.
 */
package app.feed2

import api.model.UserProfile
import app.result.NetworkResult
import basefragment.BaseFragment

class RefreshOnResultAction(
    private val source : UserProfile,
    private val host : BaseFragment<*> ,
    private val reload : Boolean
) : Function1<NetworkResult.Failure<*>,Unit> {

    override fun invoke(it: NetworkResult.Failure<*>) {
        openUserProfile(source, host, reload, false)
    }
}
