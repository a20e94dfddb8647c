package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/** Keeps the blocked accounts' count a loaded page reports (BannedUsersSource) in the view model's usersListState. */
class ProfileValueSetter(private val viewModel: ProfileViewModel) : (Int) -> Unit {
    override fun invoke(count: Int) {
        viewModel.usersListState.value = count
    }
}
