/*
 * Renders a searchable country list from a network result and marks the entries held in the shared
 * selectedItems state. Each composition filters the loaded list by the search text and reports
 * non-blank results through itemsFilteredBySearchedText. It then lays out one CountryItem per
 * match, with a placement based on its index. Taps go through ToggleItemAction, and its write to
 * selectedItems.value triggers recomposition, which re-derives every row's checked flag.
 */
package app.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.anchor.ItemPlacement
import app.chips.CountryItemRow.CountryItem
import app.design.ColorPalette
import app.design.Dimensions
import app.model.CountryResponse
import app.result.NetworkResult
import app.text.LabelText
import app.ui.singletons.showSingleState
import com.quasavik.androidapp.R

object CountryListPicker {

    @Composable
    fun CountryList(
        searchedText: MutableState<String> = remember { mutableStateOf("") },
        selectedItems: MutableState<List<CountryResponse>>,
        callback: (List<CountryResponse>) -> Unit = {},
        itemsLoad: State<NetworkResult<List<CountryResponse>>>,
        selectingOnlyOneItemFromList: Boolean = true,
        dontDisplayCountryWhereYouResidence: Boolean = true,
        itemsFilteredBySearchedText: (String, List<CountryResponse>) -> Unit,
    ) {
        // Rows lacking a name or a sortName are dropped first. This is what lets the later
        // non-null assertions on both fields hold.
        itemsLoad.showSingleState(loadingContent = LoadingSpinnerSingletons.LOADING) { items ->
            val filteredItems = items
                .filter { it.name != null && it.sortName != null }

            // A blank query keeps every row. Otherwise a row matches when either field contains
            // the query, ignoring case, so "AN" matches "Canada".
            val searchedList = if (searchedText.value.isBlank()) filteredItems
            else filteredItems.filter {
                it.name!!.contains(searchedText.value, ignoreCase = true) ||
                        it.sortName!!.contains(searchedText.value, ignoreCase = true)
            }

            // This runs during composition, so the callback fires again on each recomposition
            // while the query is non-blank. It never fires for a blank query.
            if (searchedText.value.isNotBlank()) {
                itemsFilteredBySearchedText(searchedText.value, searchedList)
            }

            // Also reached when the loaded list is empty or when no entry had both names.
            if (searchedList.isEmpty()) {
                LabelText(text = stringResource(id = R.string.no_such_country))
            } else Column(
                modifier = Modifier
                    .background(ColorPalette.colorBlue, Dimensions.smallPadding)
            ) {
                // checked is rebuilt from selectedItems on each pass using CountryResponse
                // equality, so the row mirrors the shared selection.
                searchedList.forEachIndexed { index, country ->
                    val checked = mutableStateOf(selectedItems.value.contains(country))

                    val onClick = ToggleItemAction(
                        selectingOnlyOneItemFromList,
                        selectedItems,
                        country,
                        callback
                    )
                    CountryItem(
                        name = country.name!!,
                        checked = checked,
                        onClick = onClick,
                        positionType = when {
                            // The single-item case must be tested first, because index 0 would
                            // otherwise match FIRST. Three matches give FIRST, INSIDE, LAST.
                            index == 0 && index == searchedList.size - 1 -> ItemPlacement.FIST_AND_LAST
                            index == 0 -> ItemPlacement.FIRST
                            index == searchedList.size - 1 -> ItemPlacement.LAST
                            else -> ItemPlacement.INSIDE
                        },
                        dontDisplayCountryWhereYouResidence = dontDisplayCountryWhereYouResidence,
                    )
                }
            }
        }
    }

    /** [CountryList] under the name and parameter names the country screens (app.discover3.DiscoverFragment) call it by. */
    @Composable
    operator fun invoke(
        searchedText: MutableState<String>,
        selectedItems: MutableState<List<CountryResponse>>,
        onItemSelected: (List<CountryResponse>) -> Unit = {},
        countriesList: State<NetworkResult<List<CountryResponse>>>,
        clickablePlaceholderEnabled: Boolean,
        twoCharCountryCode: Boolean,
        onSearch: (String, List<CountryResponse>) -> Unit,
    ) = CountryList(searchedText, selectedItems, onItemSelected, countriesList, clickablePlaceholderEnabled, twoCharCountryCode, onSearch)
}
