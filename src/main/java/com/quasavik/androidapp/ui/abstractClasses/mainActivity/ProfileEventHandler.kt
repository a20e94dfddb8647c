package com.quasavik.androidapp.ui.abstractClasses.mainActivity

import androidx.lifecycle.ViewModelLazy
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.result.NetworkResult

internal class ProfileEventHandler(
    profileViewModel: ViewModelLazy<ProfileViewModel>
) : Lambda<Unit>(1), Function1<NetworkResult.Success<*>, Unit> {
    private val profileViewModel: Lazy<ProfileViewModel> = profileViewModel

    @Override
    public override fun invoke(it: NetworkResult.Success<*>) {
        // Reading value creates the ProfileViewModel on first access and reuses it afterwards;
        // refreshMyUserProfile always gets null.
        profileViewModel.value.refreshMyUserProfile(null)

        return
    }
}
