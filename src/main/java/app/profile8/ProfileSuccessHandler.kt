/*
 * Handles a successful login response by taking a URL from it and opening it through openUrl with
 * handleWebStarted set to false.
 */
package app.profile8

import app.auth2.BaseToolbarFragment
import app.feed2.DiscoverUseCase.openUrl
import app.model.response.UrlResponse
import app.result.NetworkResult

class ProfileSuccessHandler(
    private val authRepository: BaseToolbarFragment
) : (NetworkResult.Success<*>) -> Unit {

    override fun invoke(success: NetworkResult.Success<*>) {
        // The cast requires that the success data is a UrlResponse. Any other type throws a
        // ClassCastException.
        val url = (success.data as UrlResponse).getUrl()
        openUrl(authRepository, url, handleWebStarted = false)
    }

}
