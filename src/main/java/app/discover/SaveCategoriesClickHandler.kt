/*
 * Saves the chosen categories when the save button is tapped. Every tap first posts a
 * SaveCategories event. Then, depending on the fragment's open source, it either writes the list
 * into the discover filters and ends or navigates back, or starts a profile save through
 * launchOnIO. In the profile case it observes that save's live data and hands the outcome to the
 * failure or success handler.
 */
package app.discover

import analytics.AnalyticsEvent
import androidx.activity.p_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import app.category.CategoryWithSubCategory
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import coroutines.launchOnIO
import app.viewmodel.coroutines.SaveProfileCategories
import app.result.NetworkResult
import app.ui.state.ActiveState
import utils.navigateBack
import extensions.observeResult
import app.feed2.postActionsToActivity

class SaveCategoriesClickHandler(
    private val selectedCategories: MutableState<List<CategoryWithSubCategory>>,
    private val fragment: DiscoverFragment
) : (ActiveState) -> Unit {
    override fun invoke(it: ActiveState) {
        // The same id list is passed to every event and handler below.
        val selectedCategoryIds =
            selectedCategories.value.map { it.getCategoryId() } as ArrayList<Int>
        fragment.postActionsToActivity(
            AnalyticsEvent.ClickEvent.SaveCategories(
                listOfChosenCategories = selectedCategoryIds
            )
        )
        // Branches on the ordinal of openFromType. Ordinals 0 and 1 store the selection in the
        // filters, and 2 saves it to the profile. Any other ordinal only posts the save event.
        when (fragment.openFromType.ordinal) {
            // Copies the selection into the filters' categories state, then ends the flow.
            0 -> {
                (fragment.discoverViewModel.filters.categories as MutableState<List<CategoryWithSubCategory>>).value =
                    selectedCategories.value
                fragment.finishFlow()
            }
            // Makes the same copy as ordinal 0, then navigates back with the updated filters as
            // the result.
            1 -> {
                (fragment.discoverViewModel.filters.categories as MutableState<List<CategoryWithSubCategory>>).value =
                    selectedCategories.value
                fragment.navigateBack(null, true, null, fragment.discoverViewModel.filters)
            }
            2 -> {
                // Reports the old profile category ids against the new ones. The old list is null
                // when there is no user response or it has no categories.
                fragment.postActionsToActivity(
                    AnalyticsEvent.ClickEvent.UserEvent.EditCategories.Changed(
                        ProfileViewModel.userResponse?.categories?.map { it.id },
                        selectedCategoryIds
                    )
                )
                p_2.j0("selectedCategories.value:" + selectedCategories.value)
                val profileViewModel = fragment.profileViewModel
                // The live data starts as Loading with null data. SaveProfileCategories receives
                // it to hold the save result.
                val categoriesSaveResponse = MutableLiveData<NetworkResult<*>>(NetworkResult.Loading<Unit>(null))
                profileViewModel.launchOnIO(
                    SaveProfileCategories(
                        categoriesSaveResponse,
                        profileViewModel,
                        selectedCategoryIds
                    )
                )

                // Failures are routed to CategoryListSelectionHandler and successes to
                // CategorySelectionConfirmHandler, which also ends the flow.
                fragment.observeResult(
                    categoriesSaveResponse,
                    false,
                    CategoryListSelectionHandler(fragment, selectedCategoryIds),
                    CategorySelectionConfirmHandler(fragment, selectedCategoryIds)
                )
            }
        }
    }
}
