/*
 * Builds a scrolling filter panel whose sections each read and write state held by a SearchFilters
 * object, so edits land directly in that shared object. Every section goes through filterSection,
 * which adds top spacing and places a sectionTitle above the section's content. Chip taps replace
 * a list value with an edited copy rather than changing the current list in place. The last two
 * functions let callers holding a Composer and a changed value run sectionTitle and filterSection
 * through runComposable.
 */
package app.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.bottomsheet.runComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.chip.Chip
import app.ui.chip.SelectableChip
import com.quasavik.androidapp.R
import app.communication.CommunicationType
import app.design.ColorPalette
import app.ui.forms.rangeInput
import app.ui.scroll.ScrollableColumn
import app.ui.scroll.ScrollableRow
import search.SearchFilters
import app.ui.textfield.InputField
import app.ui.CheckboxRow

/**
 * Filter screens for search filters
 */

@Composable
fun showFilters(
    onAddCategoryClick: () -> Unit = {},
    onAddCountryClick: () -> Unit = {},
    filters: SearchFilters
) {
    ScrollableColumn {
        // Categories
        filterSection(title = stringResource(R.string.categories)) {
            ScrollableRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                Chip(
                    text = stringResource(R.string.add_category),
                    onClick = onAddCategoryClick
                )
                // Each chip removes its own category when tapped. list.remove drops only the first
                // equal element, so a category listed twice needs two taps to clear.
                filters.categories.value.forEach { category ->
                    SelectableChip(
                        text = category.categoryName,
                        onClick = {
                            filters.categories.value = filters.categories.value.toMutableList().also { list ->
                                list.remove(category)
                            }
                        }
                    )
                }
            }
        }

        // Countries
        filterSection(title = stringResource(R.string.country)) {
            ScrollableRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                Chip(
                    text = stringResource(R.string.add_country),
                    onClick = onAddCountryClick
                )
                // Countries with a null name get no chip but stay in the list; this filter is what
                // makes the non-null assertion below hold.
                filters.countries.value.filter { it.name != null }.forEach { country ->
                    SelectableChip(
                        text = country.name!!,
                        onClick = {
                            filters.countries.value = filters.countries.value.toMutableList().also { list ->
                                list.remove(country)
                            }
                        }
                    )
                }
            }
        }

        // Response rate
        filterSection(title = stringResource(R.string.response_rate_)) {
            // remember has no key here, so the section keeps the state objects read on first
            // composition for as long as it stays composed, even if a different filters instance
            // is passed later.
            val responseRateMin = remember { filters.responseRateMin }
            val responseRateMax = remember { filters.responseRateMax }
            // Both ends are bounded to 0..100, matching the percent label.
            rangeInput(
                label = "% ",
                startPoint = responseRateMin,
                endPoint = responseRateMax,
                range = 0..100
            )
        }

        // Type of request
        filterSection(title = stringResource(R.string.types_of_request)) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                CommunicationType.types.forEach { type ->
                    val checkboxState = remember {
                        // Maps a type's ordinal to one of four fixed state fields, so ordinal 2
                        // uses requestTypeTwo. Any type with an ordinal of 4 or more throws, so
                        // CommunicationType.types must stay within four entries.
                        when (type.ordinal) {
                            0 -> filters.requestTypeZero
                            1 -> filters.requestTypeOne
                            2 -> filters.requestTypeTwo
                            3 -> filters.requestTypeThree
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // The checkbox reads and writes the same remembered state object, so a tap
                    // changes the matching field in filters directly.
                    InputField(
                        label = stringResource(type.label),
                        checked = checkboxState,
                        false,
                        onCheckedChange = { checkboxState.value = it }
                    )
                }
            }
        }

        // Contact cost
        filterSection(title = stringResource(R.string.contact_cost_range)) {
            val garmeBexMin = remember { filters.garmeBexMin }
            val garmeBexMax = remember { filters.garmeBexMax }
            // No label or range is passed, so rangeInput's own default values apply to this
            // section.
            rangeInput(
                startPoint = garmeBexMin,
                endPoint = garmeBexMax
            )
        }

        // Verified accounts
        val verifiedState = remember { filters.onlyVerified }
        // The displayed value comes from the remembered state, while the change handler writes
        // through filters.onlyVerified; both refer to one object only as long as filters is not
        // replaced.
        CheckboxRow(
            text = stringResource(R.string.only_verified_accounts),
            checked = verifiedState,
            onCheckedChange = { filters.onlyVerified.value = it },
            modifier = Modifier
                .padding(top = 24.dp, bottom = 24.dp)
                .padding(horizontal = 16.dp)
        )
    }
}

@Composable
fun sectionTitle(text: String) {
    // The 16 dp horizontal padding lines the title up with the 16 dp inset of the chip rows and
    // checkbox column.
    Text(
        text = text,
        color = ColorPalette.colorWhite,
        fontSize = 16.sp,
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp)
    )
}

@Composable
fun filterSection(
    title: String,
    content: @Composable () -> Unit
) {
    // The 24 dp top padding is the only spacing between consecutive sections, since
    // ScrollableColumn is given no arrangement.
    Column(
        modifier = Modifier.padding(top = 24.dp)
    ) {
        sectionTitle(title)
        content()
    }
}

/** [sectionTitle] and [filterSection] in compiled form, as their restart lambdas (LabelComposable, LabelWithContentComposable) run them. */
fun sectionTitle(changed: Int, composer: Composer, text: String) = runComposable(composer, changed) { sectionTitle(text) }

/**
 * The content lambda is called with the current composer and a changed value of 0 rather than with
 * values passed in by the caller.
 */
@JvmName("filterSectionRestart")
fun filterSection(title: String, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { filterSection(title) { content(currentComposer, 0) } }
