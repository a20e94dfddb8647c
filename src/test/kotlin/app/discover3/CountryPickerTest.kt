/*
 * Tests country choosing at two levels. The first test builds a ProfileViewModel over a signed-in
 * stub backend and calls updateCountry with a seeded country id. It polls until the reloaded user
 * has a country, then checks both the account stored on the backend and the name held by the view
 * model. The second test renders CountryListPicker on its own with a fixed three-country list and
 * a preset search text, recording each search report and each pick.
 */
package app.discover3

import android.os.Looper
import analytics.AnalyticsLogger
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.chips.CountryListPicker
import app.config.ConfigFetchUseCase
import app.di.AppComponent
import app.model.CountryResponse
import app.repository.CustomServicesUseCase
import app.repository.FileUploader
import app.repository.FollowingApiHolder
import app.repository.ItemsUseCase
import app.repository.ProfileApi
import app.repository.UserSearchApi
import app.repository.WallApiHolder
import app.result.NetworkResult
import app.user.UserResponse
import com.google.gson.Gson
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeUiRule
import testing.SignedInBackend

/** J65: the country picked on the profile settings' country screen is saved on the server and the profile reloads with it; the picker's search and single pick. */
@RunWith(RobolectricTestRunner::class)
class CountryPickerTest {
    @get:Rule
    val compose = ComposeUiRule()

    @Test
    fun pickedCountryIsSavedAndTheProfileShowsIt() {
        // Each test makes its own SignedInBackend, and the finally block shuts its server down
        // even when an assertion fails.
        val signedIn = SignedInBackend()
        try {
            // Country 7 must exist in the backend's catalog so that the reloaded profile can name
            // it.
            signedIn.backend.discover.countries[7] = "Spain"
            // Built as the app's ViewModelFactory builds it.
            val viewModel = signedIn.component.let { c ->
                val api = c.membershipService()
                ProfileViewModel(
                    AnalyticsLogger(signedIn.app, Gson(), c.sessionManager(), api), ProfileApi(api), c.sessionManager(), FollowingApiHolder(api),
                    ItemsUseCase(api), ConfigFetchUseCase(api), ProfileApi(api), FileUploader(api), WallApiHolder(api), UserSearchApi(api),
                    AppComponent.payTagsRepository(c), c.localRepositoryProvider.get(), c.sessionProvider.get(), c.apiProvider.get(),
                    AppComponent.preferencesProvider(c), CustomServicesUseCase(api), c.mediaProvider.get(), c.workerProvider.get(),
                )
            }
            viewModel.updateCountry(7)
            // The main looper is idled on every poll because the view model's LiveData is set
            // there. The wait ends once the user value is a Success whose profile has a country.
            signedIn.awaitBackend {
                shadowOf(Looper.getMainLooper()).idle()
                (viewModel.user.value as? NetworkResult.Success<UserResponse>)?.value?.profile?.country != null
            }
            assertEquals(7, signedIn.account.countryId)
            assertEquals("Spain", (viewModel.user.value as NetworkResult.Success<UserResponse>).value.profile.country?.name)
        } finally {
            signedIn.backend.shutdown()
        }
    }

    @Test
    fun searchNarrowsTheListAndATapPicksOneCountry() {
        val countries = listOf(CountryResponse(1, "ES", "Spain"), CountryResponse(2, "FR", "France"), CountryResponse(3, "SE", "Sweden"))
        // France starts out selected, so the final check shows that a tap drops the earlier choice
        // rather than adding to it.
        val selected = mutableStateOf(listOf(countries[1]))
        val picked = mutableListOf<List<CountryResponse>>()
        val searches = mutableListOf<Pair<String, List<Int>>>()
        compose.setContent {
            CountryListPicker(
                mutableStateOf("s"), selected, onItemSelected = { picked += it },
                countriesList = mutableStateOf(NetworkResult.Success(countries)),
                clickablePlaceholderEnabled = true, twoCharCountryCode = true,
                onSearch = { text, items -> searches += text to items.map { it.id } },
            )
        }
        // "s" matches Spain and Sweden by name or code; France matches neither.
        compose.onNodeWithText("France").assertDoesNotExist()
        // Only the last report is checked, because the search callback may fire more than once
        // while the picker composes. It carries the search text and the ids of the matching items.
        assertEquals("s" to listOf(1, 3), searches.last())
        compose.onNodeWithText("Sweden").performClick()
        // One country at a time: the pick replaces the earlier one.
        assertEquals(listOf(listOf(countries[2])), picked)
        // The picker writes the pick into the selected state itself, not only through the
        // callback.
        assertEquals(listOf(countries[2]), selected.value)
    }
}
