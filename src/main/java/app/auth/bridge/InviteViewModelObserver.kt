/*
 * On a failed result, clears the saved promo code, matching InviteCodeAppliedObserver's success
 * path, so the code is dropped on both outcomes.
 */
package app.auth.bridge

import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.InviteViewModel

class InviteViewModelObserver(private val inviteViewModel: Lazy<InviteViewModel>) :
    Function1<NetworkResult.Failure<*>, Unit> {
    override fun invoke(it: NetworkResult.Failure<*>) {
        inviteViewModel.value.savePromoCode(null)
    }
}
