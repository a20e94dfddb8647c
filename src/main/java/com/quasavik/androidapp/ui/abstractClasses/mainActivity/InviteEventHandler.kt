package com.quasavik.androidapp.ui.abstractClasses.mainActivity

import androidx.lifecycle.ViewModelLazy
import com.quasavik.androidapp.ui.viewModels.InviteViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.result.NetworkResult

internal class InviteEventHandler(
    inviteViewModel: ViewModelLazy<InviteViewModel>
) : Lambda<Unit>(1), Function1<NetworkResult.Failure<*>, Unit> {
    private val inviteViewModel: Lazy<InviteViewModel> = inviteViewModel

    @Override
    public override fun invoke(it: NetworkResult.Failure<*>) {
        // Runs on a failure result; reading value creates the InviteViewModel once, and the promo code
        // is always cleared (null).
        inviteViewModel.value.savePromoCode(null)

        return
    }
}
