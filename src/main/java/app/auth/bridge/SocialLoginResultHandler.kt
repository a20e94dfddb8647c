/*
 * Opens the URL carried by a successful social-login response through openUrl.
 */
package app.auth.bridge

import app.feed2.DiscoverUseCase.openUrl
import app.model.response.UrlResponse
import app.result.NetworkResult

class SocialLoginResultHandler(
    private val fragment: BottomNavigationFragment
) : Function1<NetworkResult.Success<*>, Unit> {

    override fun invoke(it: NetworkResult.Success<*>): Unit {

        // The result data must be a UrlResponse; data of any other type makes this cast throw.
        val url = (it.data as UrlResponse).getUrl()

            openUrl(fragment, url, false)

        return Unit
    }
}
