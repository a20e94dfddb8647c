/*
 * On a successful invite-code result, shows a confirmation message through the main activity when
 * one is available, then clears the saved promo code in every case.
 */
package app.auth.bridge

import app.result.NetworkResult
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.InviteViewModel

class InviteCodeAppliedObserver(
    private val fragment: BottomNavigationFragment,
    private val inviteViewModel: Lazy<InviteViewModel>
) : Function1<NetworkResult.Success<*>, Unit> {
    override fun invoke(it: NetworkResult.Success<*>) {
        val activity = fragment.mainActivityOrNull
        if (activity != null) {
            val context = fragment.context
            // If the fragment has no context, the message text is null, but the activity is still
            // asked to show it.
            activity.showMessage(1, context?.getString(R.string.invite_code_applied))
        }
        inviteViewModel.value.savePromoCode(null)
    }
}
