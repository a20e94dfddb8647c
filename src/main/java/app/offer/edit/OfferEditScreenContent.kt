package app.offer.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsEvent
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.result.NetworkResult
import app.toolbar.BackButtonToolbar
import app.ui.validation.clearError
import app.ui.validation.hasText
import app.ui.validation.validateRequired
import app.viewmodel.coroutines.launchRequest

/**
 * Toolbar for the offer screen. On back click it either validates the form or submits it,
 * depending on whether the required fields are filled.
 */
@Composable
fun OfferEditScreenContent(viewModel: OfferEditFragment) {

    fun handleBackClick() {
        // The analytics event is posted before validation, so it fires even when the form is
        // incomplete and nothing is submitted.
        viewModel.postActionsToActivity(
            AnalyticsEvent.ClickEvent.CategoryClickEvent(
                mutableMapOf(
                    "type" to viewModel.offerType.value,
                    "is_offer_name" to viewModel.offerName.value.hasText(),
                    "is_description" to viewModel.description.value.hasText(),
                    "price" to viewModel.price.value,
                    "days" to viewModel.days.value,
                    "offer_name" to viewModel.offerName.value
                ),
                viewModel.mode.saveEventName,
                viewModel.mode.analyticsName
            )
        )
        // If any required field is missing, no request is started and the function returns here.
        if (viewModel.offerName.value.isBlank() || viewModel.description.value.isBlank() || viewModel.offerType.value == null || viewModel.price.value == null) {
            if (viewModel.offerType.value == null) {
                viewModel.isLoading.value = true
            }
            viewModel.offerName.validateRequired(viewModel.offerNameError)
            viewModel.description.validateRequired(viewModel.descriptionError)
            if (viewModel.price.value == null) viewModel.priceError.clearError()
            return
        }

        // Both branches return a new LiveData seeded with Loading, so the observer sees a loading
        // state before the request reports back.
        val liveData = when (viewModel.mode) {
            OfferEditFragment.EditMode.CreateNew -> {
                val profileViewModel = viewModel.profileViewModel
                // The early return above rules out a null type and price, so these !! cannot
                // throw.
                val type = viewModel.offerType.value!!
                val title = viewModel.offerName.value
                val desc = viewModel.description.value
                val days = viewModel.days.value
                val price = viewModel.price.value!!
                val result = MutableLiveData<NetworkResult<Any?>>(NetworkResult.Loading(null))
                launchRequest(profileViewModel) {
                    profileViewModel.createOffer(result, type, title, desc, days, price)
                }
                result
            }

            OfferEditFragment.EditMode.Edit -> {
                // EDIT mode needs offerModel set; a null here throws before any request starts.
                val offerModel = viewModel.offerModel!!
                val profileViewModel = viewModel.profileViewModel
                val id = offerModel.id
                val title = viewModel.offerName.value
                val desc = viewModel.description.value
                val days = viewModel.days.value
                val price = viewModel.price.value
                val result = MutableLiveData<NetworkResult<Any?>>(NetworkResult.Loading(null))
                launchRequest(profileViewModel) {
                    profileViewModel.editOffer(result, id, title, desc, days, price)
                }
                result
            }
        }

        viewModel.observeLiveData(
            liveData = liveData,
            dialogCancellable = false,
            callbackSuccess = UpdateOfferHandler(viewModel),
            callbackError = CreateOfferHandler(viewModel)
        )
    }

    // remember keeps one lambda instance across recompositions, so the toolbar does not get a new
    // callback on each one.
    BackButtonToolbar(
        onBackPressed = OfferBackPressHandler(viewModel),
        title = stringResource(viewModel.mode.titleRes),
        onSaveClick = remember { { handleBackClick() } }
    )
}
