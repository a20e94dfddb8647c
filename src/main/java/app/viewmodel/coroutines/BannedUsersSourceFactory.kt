/*
 * Builds a new BannedUsersSource on each call. It combines the profile view model's bannedUseCase
 * with a ProfileValueSetter and a BannedUserEventHandler, and both of these are bound to the same
 * view model.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.BannedUsersSource

class BannedUsersSourceFactory(
    private val viewModel: ProfileViewModel
) : Function0<BannedUsersSource> {
    override fun invoke(): BannedUsersSource {
        return BannedUsersSource(
            viewModel.bannedUseCase,
            ProfileValueSetter(viewModel),
            BannedUserEventHandler(viewModel)
        )
    }
}
