/*
 * On a success, clears the error flag, shows the default banner on the fragment's banner activity,
 * then calls proceed; the payload is not read.
 */
package app.auth.screen

import app.fragment.BaseBannerActivity
import app.result.NetworkResult

internal class ProceedAfterCheckHandler(
    private val viewModel: AuthFragment
) : Function1<NetworkResult.Success<*>, Unit> {

    override operator fun invoke(it: NetworkResult.Success<*>) {
        viewModel.errorFlag.value = false
        BaseBannerActivity.showDefaultBanner(viewModel.bannerActivity)
        viewModel.proceed()
    }
}
