/*
 * Builds one selection screen whose content depends on the FilterPage passed in the fragment
 * arguments. bindViews reads that page once, puts its title and a back action in the toolbar, and
 * fills the content area with an optional search field followed by showFilterContent. The search
 * text lives in one remembered state that both the search field and the country pickers read.
 * Country choices go into the activity-scoped view models: the phone country, the profile country
 * through updateCountry, or the discover filters. Language and currency are shown as fixed chips
 * with no handler.
 */
package app.discover3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.bottomsheet.runComposable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.chips.SelectionChips
import app.chips.CountryListPicker
import app.toolbar.showSimpleToolbar
import app.ui.singletons.StateDisplay
import app.ui.loading.observeAsState as observeState
import app.ui.progress.spinner as LoadingIndicator
import app.ui.scroll.ScrollableColumn
import app.ui.SearchField
import app.fragment.ScreenConfig
import app.ui.requestcards.takeFirst as firstItems
import androidx.activity.p_2.j0 as logDebug
import app.feed2.postActionsToActivity as trackEvents
import analytics.AnalyticsEvent
import basefragment.BaseFragment

class DiscoverFragment : BaseFragment<BaseFragmentToolbarContentBinding>() {
    override fun getUiConfig(): ScreenConfig
        = ScreenConfig(false)

    /**
     * Each page carries the toolbar title resource and whether a search field is shown. The three
     * country pages share one title and all show search, while the language and currency pages
     * show none.
     */
    enum class FilterPage(val titleRes: Int, val withSearch: Boolean) {
        ChooseCountryFromPhoneBind(R.string.profile_settings_country_select_title, true),
        ChooseCountryFromProfileSettings(R.string.profile_settings_country_select_title, true),
        ChooseCountryFromDiscoverFilters(R.string.profile_settings_country_select_title, true),
        ChooseLanguageFromProfileSettings(R.string.profile_settings_language_select_title, false),
        ChooseCurrencyFromProfileSettings(R.string.profile_settings_currency_select_title, false)
    }

    /**
     * Scoped to the activity, so the country list and discover filters are the same instance that
     * other fragments in this activity use.
     */
    private val discoverViewModel: DiscoverViewModel by activityViewModels()

    /**
     * Also activity-scoped, so a phoneCountry written here stays readable by other fragments of
     * the same activity after this screen closes.
     */
    val profileViewModel: ProfileViewModel by activityViewModels()

    /**
     * Hands the base class the inflate function for the toolbar-plus-content layout that bindViews
     * fills.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding
        = BaseFragmentToolbarContentBinding::inflate

    companion object {
        val initialIndex = 0
    }

    /**
     * Read on first access from the "TYPE" argument. A missing value, or one that is not a
     * FilterPage, throws, so the fragment must be started with a FilterPage under that key.
     */
    private val filterPage by lazy {
        (arguments?.getSerializable("TYPE") as? FilterPage) ?: throw Exception()
    }

    override fun bindViews() {
        // Forces the lazy read here so a bad argument fails at bind time, and gives the compose
        // lambdas a plain local to capture.
        val filterPage = filterPage
        // The toolbar and the content are two separate compose views in the binding, and each gets
        // its own setContent.
        binding.toolbarComposeView.setContent {
            showSimpleToolbar({ navigateBack() }, stringResource(filterPage.titleRes))
        }
        binding.contentComposeView.setContent {
            ScrollableColumn(Modifier.padding(horizontal = 16.dp)) {
                // Remembered inside the column so the typed text survives recomposition. It is
                // created even for pages without search, where it simply stays empty.
                val searchState = remember { mutableStateOf("") }
                if (filterPage.withSearch) {
                    SearchField(searchState, modifier = Modifier.padding(top = 16.dp))
                }
                Column(Modifier.padding(top = 24.dp, bottom = 16.dp)) {
                    showFilterContent(filterPage, searchState)
                }
            }
        }
    }

    /**
     * Chooses the body by page. Each branch builds its own picker and decides where the chosen
     * value goes.
     */
    @Composable
    internal fun showFilterContent(filterPage: FilterPage, searchState: MutableState<String>) {

        when (filterPage) {
            FilterPage.ChooseCountryFromPhoneBind -> {
                // Preselects the current phone country, or nothing when it is null. For example, a
                // stored country yields a one-item list.
                val initialCountries = if (profileViewModel.phoneCountry.value != null) {
                    listOf(profileViewModel.phoneCountry.value!!)
                } else {
                    emptyList()
                }
                // remember keeps this selection across recompositions, so a later change to
                // phoneCountry does not reset what the picker shows.
                val selectedCountries = remember { mutableStateOf(initialCountries) }
                // Search events on this page are tagged "PhoneBindCountries" and carry the
                // searched text plus the ids from firstItems(10, items).
                CountryListPicker(
                    searchState,
                    selectedCountries,
                    onItemSelected = { items ->
                        logDebug("onItemSelected $items")
                        val country = items.getOrNull(0)
                        if (country != null) {
                            // Only the first selected item counts, and an empty selection does
                            // nothing. Otherwise the event is tracked, the country is stored and
                            // the screen is closed, in that order.
                            trackEvents(AnalyticsEvent.Countries.Selected(country.id))
                            profileViewModel.phoneCountry.value = country
                            navigateBack()
                        }
                    },
                    countriesList = discoverViewModel.countries,
                    clickablePlaceholderEnabled = true,
                    twoCharCountryCode = true,
                    onSearch = { searchedText, items ->
                        trackEvents(
                            AnalyticsEvent.Countries.Picker.Searched(
                                searchedText,
                                "PhoneBindCountries",
                                firstItems(10, items).map { it.id }
                            )
                        )
                    }
                )
            }

            FilterPage.ChooseCountryFromProfileSettings -> {
                // Shows a centered loading indicator until the user is available
                StateDisplay(profileViewModel.user.observeState(), {
                    Box(Modifier.fillMaxSize()) {
                        LoadingIndicator(Modifier.align(Alignment.Center))
                    }
                }) { user ->
                    val initialCountries = if (user.profile.country != null) {
                        // Uses the same preselection rule as the phone page, but takes it from the
                        // loaded user's profile instead of phoneCountry.
                        listOf(user.profile.country!!)
                    } else {
                        emptyList()
                    }
                    val selectedCountries = remember { mutableStateOf(initialCountries) }
                    // Search here is handled by a CountrySearchHandler bound to this fragment
                    // rather than by an inline lambda.
                    CountryListPicker(
                        searchState,
                        selectedCountries,
                        onItemSelected = { items ->
                            logDebug("onItemSelected $items")
                            val country = items.getOrNull(0)
                            if (country != null) {
                                val countryId = country.id
                                // Reports the selection together with a change event holding the
                                // new id and the previously stored one. The previous id is null
                                // when the profile had no country.
                                trackEvents(
                                    AnalyticsEvent.Countries.Selected(country.id),
                                    AnalyticsEvent.Countries.Picker.Profile.CountryChanged(
                                        country.id,
                                        user?.profile?.country?.id
                                    )
                                )
                                navigateBack()
                                // The profile update is requested after navigateBack, using the id
                                // taken from the selected item.
                                profileViewModel.updateCountry(countryId)
                            }
                        },
                        countriesList = discoverViewModel.countries,
                        clickablePlaceholderEnabled = true,
                        twoCharCountryCode = true,
                        onSearch = CountrySearchHandler(this@DiscoverFragment)
                    )
                }
            }

            FilterPage.ChooseCountryFromDiscoverFilters -> {
                // Binds the picker straight to the shared filter state, so each selection change
                // lands in discoverViewModel.filters. With no onItemSelected handler, the screen
                // stays open and the user leaves through the toolbar back action.
                CountryListPicker(
                    searchState,
                    discoverViewModel.filters.selectedCountries,
                    countriesList = discoverViewModel.countries,
                    clickablePlaceholderEnabled = false,
                    twoCharCountryCode = false,
                    onSearch = { searchedText, items ->
                        trackEvents(
                            AnalyticsEvent.Countries.Picker.Searched(
                                searchedText,
                                "DiscoverFiltersCountries",
                                firstItems(10, items).map { it.id }
                            )
                        )
                    }
                )
            }

            FilterPage.ChooseLanguageFromProfileSettings -> {
                // Language offers a single fixed option that is always preselected and has no
                // selection handler, so nothing is saved from this page.
                SelectionChips(
                    options = listOf("English"),
                    selectedOptions = listOf("English"),
                )
            }

            FilterPage.ChooseCurrencyFromProfileSettings -> {
                // Currency follows the same fixed single-option pattern as language.
                SelectionChips(
                    options = listOf("USD"),
                    selectedOptions = listOf("USD"),
                )
            }
        }
    }
}

/** [DiscoverFragment.showFilterContent] in compiled form, as its restart lambda (ContentLambda) runs it. */
internal fun DiscoverFragment.showFilterContent(filterPage: DiscoverFragment.FilterPage, searchState: MutableState<String>, composer: Composer, changed: Int) =
    runComposable(composer, changed) { showFilterContent(filterPage, searchState) }
