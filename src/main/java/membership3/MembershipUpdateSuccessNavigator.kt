/*
 * Runs after a successful move to other types. It opens the user profile, shows the update success
 * banner and finishes the flow, as the update success handler does.
 */
package membership3

import app.result.NetworkResult
import com.quasavik.androidapp.R
import membership.showUserProfile

class MembershipUpdateSuccessNavigator(
    private val screen: MembershipFragment,
) : (NetworkResult.Success<*>) -> Unit {

    override fun invoke(result: NetworkResult.Success<*>) {
        screen.showUserProfile()
        screen.bannerActivity?.showBanner(
            1,
            screen.context?.getString(R.string.update_membership_success_banner_text)
        )
        screen.finishFlow()
    }
}
