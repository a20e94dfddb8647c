/*
 * On a successful membership update, opens the user profile, shows the success banner text and
 * then finishes the flow, in that order.
 */
package membership3

import app.result.NetworkResult
import com.quasavik.androidapp.R
import membership.showUserProfile

class MembershipUpdateSuccessHandler(private val screen: MembershipFragment) :
    (NetworkResult.Success<*>) -> Unit {
    override fun invoke(networkResult: NetworkResult.Success<*>) {
        screen.showUserProfile()
        screen.bannerActivity?.showBanner(
            1,
            screen.context?.getString(R.string.update_membership_success_banner_text)
        )
        screen.finishFlow()
    }
}
