/*
 * Binds the offer form to state owned by OfferEditFragment. Each field holder is fetched once and
 * handed to OfferForm, which reads and writes those same objects, so edits land directly in the
 * fragment. Type selection and the day stepper write into those holders through callbacks.
 * Deleting first logs a click event built from the saved offer, then opens a bottom sheet running
 * DeleteOfferTask. When that task completes, a second event is logged from the current form values
 * and the screen closes through the fragment's back handling.
 */
package app.offer.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.DialogFrame
import app.communication.CommunicationType
import app.garmebex.DeleteOfferTask
import app.feed2.postActionsToActivity
import app.feed2.showBottomSheetSafely
import app.offer.ui.OfferForm
import app.offer.ui.StepDirection
import app.ui.validation.hasText
import analytics.AnalyticsEvent

@Composable
fun OfferEditContent(
    viewModel: OfferEditFragment,
) {
    // remember with no keys keeps the first holder reference for as long as this composable stays
    // in the composition, so the fragment's holders must remain the same objects. OfferForm
    // observes their values, not these locals.
    val offerType = remember { viewModel.offerType }
    // isLoading is handed to OfferForm as the type-selection error flag, and the save handler in
    // OfferEditScreenContent sets it to true when no type is chosen.
    val isLoading = remember { viewModel.isLoading }
    val offerName = remember { viewModel.offerName }
    val offerNameError = remember { viewModel.offerNameError }
    val description = remember { viewModel.description }
    val descriptionError = remember { viewModel.descriptionError }
    val price = remember { viewModel.price }
    val priceError = remember { viewModel.priceError }
    // offerModel and mode are not remembered, so they are read again each time this function
    // recomposes.
    val offerModel = viewModel.offerModel
    val mode = viewModel.mode
    val onTypeSelect = remember<(CommunicationType) -> Unit> {
        { type ->
            viewModel.offerType.value = type
        }
    }
    val days = remember { viewModel.days }
    // The stepper keeps days at 1 or more: from 3, Minus gives 2, and at 1 Minus does nothing.
    // Plus has no upper bound here.
    val onDaysChange = remember<(StepDirection) -> Unit> {
        { direction ->
            when (direction) {
                StepDirection.Minus -> {
                    if (viewModel.days.value > 1) viewModel.days.value -= 1
                }

                StepDirection.Plus -> {
                    viewModel.days.value += 1
                }
            }
        }
    }

    fun onDeleteClick() {
        // This first event describes the offer as it was loaded (offerModel), not the unsaved
        // edits held in the form fields.
        viewModel.postActionsToActivity(
            AnalyticsEvent.ClickEvent.CategoryClickEvent(
                mutableMapOf(
                    "type" to viewModel.offerModel?.communicationType?.responseType,
                    "is_offer_name" to viewModel.offerModel?.title.hasText(),
                    "is_description" to viewModel.offerModel?.description.hasText(),
                    "price" to viewModel.offerModel?.price?.amountInt,
                    "days" to viewModel.offerModel?.daysToComplete,
                    "offer_name" to viewModel.offerModel?.title
                ),
                "click_delete_offer",
                "edit_offer"
            )
        )
        // The !! on offerModel means delete needs a loaded offer; with null it throws before the
        // sheet is shown. On completion, the DeleteOffer event reports the current form values,
        // and handleBackPress then leaves the screen.
        viewModel.showBottomSheetSafely(
            BottomSheetFragment(
                DialogFrame.InfoDialogFrame(
                    DeleteOfferTask(
                        viewModel,
                        viewModel.offerModel!!,
                        onComplete = {
                            viewModel.postActionsToActivity(
                                AnalyticsEvent.ClickEvent.DeleteOffer(
                                    mutableMapOf(
                                        "result" to true,
                                        "type" to viewModel.offerType.value,
                                        "is_offer_name" to viewModel.offerName.value.hasText(),
                                        "is_description" to viewModel.description.value.hasText(),
                                        "price" to viewModel.price.value,
                                        "days" to viewModel.days.value,
                                        "offer_name" to viewModel.offerName.value
                                    ),
                                    "click_delete_offer",
                                    "edit_offer"
                                )
                            )
                            viewModel.handleBackPress()
                        }
                    )
                ),
                null
            )
        )
    }

    // remember gives OfferForm the same lambda object on every recomposition instead of a new one
    // each time.
    val onDelete = remember { { onDeleteClick() } }

    // Draw the content with shared components
    OfferForm(
        selectedType = offerType,
        offer = offerModel,
        screenType = mode,
        onOfferTypeClick = onTypeSelect,
        daysCount = days,
        onChangeNumberClick = onDaysChange,
        offerName = offerName,
        offerDescription = description,
        price = price,
        isOfferSelectedTypeError = isLoading,
        offerNameError = offerNameError,
        offerDescriptionError = descriptionError,
        priceError = priceError,
        onDeleteOfferClick = onDelete
    )
}
