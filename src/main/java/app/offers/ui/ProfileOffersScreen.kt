/*
 * Composes the profile offers screen. It remembers a LiveData result per profile view model and
 * user id, and starts a CustomOffersLoader into that LiveData. It then observes the LiveData as
 * state and passes it to showSingleState, with OffersListContent as the content for the offer
 * list.
 */
package app.offers.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.communication.CommunicationResponseV3
import app.result.NetworkResult
import app.ui.loading.observeAsState
import app.ui.singletons.showSingleState
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.CustomOffersLoader
import api.model.UserProfile
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ProfileOffersScreen(private val viewModel: SelectOfferFragment) {

    @Composable
    operator fun invoke() {
        // viewModel.value must be a ProfileViewModel, or the cast fails.
        val currentViewModel = viewModel.viewModel.value as ProfileViewModel
        
        // Load offers based on user state
        val userId = (viewModel.userTag.value as UserProfile).count
        // Remembered per view model and user: a new LiveData and load are created only when these change.
        val myResult = remember(currentViewModel, userId) { ViewModelLauncher.createLiveData<NetworkResult<List<CommunicationResponseV3>>>() }
        // Keyed on myResult, so a new load starts only when the remembered LiveData is replaced,
        // that is, when the view model or the user id changes.
        LaunchedEffect(myResult) {
            ViewModelLauncher.launch(currentViewModel, CustomOffersLoader(myResult, currentViewModel, userId, null))
        }
        
        val state = myResult.observeAsState()
        
        showSingleState(
            state = state,
            function = null,
            function1 = OffersListContent(viewModel)
        )
    }
}
