/*
 * Seeds the backend's Discover catalog with two categories, a country, two creators and two
 * sections. It then builds DiscoverViewModel directly and polls its discoverState until it is a
 * Success. The test never calls a load method, so the view model starts loading by itself. The
 * result's categories, sections and creators are then compared by name.
 */
package com.quasavik.androidapp.ui.viewModels

import analytics.AnalyticsLogger
import app.di.AppComponent
import app.repository.ProfileApi
import app.repository.ProfileApiHolder
import app.repository.UserSearchApi
import app.result.NetworkResult
import app.service.SuspendApiClient
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.DiscoverCatalog
import testing.SignedInBackend

/** J15: DiscoverViewModel loads the Discover home (popular categories, primary sections with their creators) from the backend. */
@RunWith(RobolectricTestRunner::class)
class DiscoverViewModelTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    @Test
    fun homeSectionsComeWithTheirCreators() {
        signedIn.backend.discover.apply {
            // Category ids map to names; the creators' category lists and the sections' categoryId
            // refer to these ids.
            categories[1] = "Music"; categories[2] = "Sport"
            countries[7] = "Spain"
            creators += DiscoverCatalog.Creator(10, "Ana", "Ruiz", "ana", listOf(1), 7, mapOf("image" to 5f), rating = 4)
            // Each creator is in one category, so each section, through its categoryId, gets
            // exactly one creator.
            creators += DiscoverCatalog.Creator(11, "Bo", "Lee", "bo", listOf(2), 7, mapOf("video" to 9f), rating = 9)
            sections += DiscoverCatalog.Section(100, "Singers", primary = true, categoryId = 1)
            sections += DiscoverCatalog.Section(101, "Athletes", primary = false, categoryId = 2)
        }
        val c = signedIn.component
        val api = c.membershipService()
        // Built as the app's ViewModelFactory builds it.
        val viewModel = DiscoverViewModel(
            AnalyticsLogger(signedIn.app, Gson(), c.sessionManager(), api), c.sessionManager(), UserSearchApi(api), ProfileApi(api),
            ProfileApiHolder(api), c.databaseRepository.get(), SuspendApiClient(api), AppComponent.preferencesProvider(c),
        )
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds; on timeout the cast below fails on whatever state was last
        // set.
        while (viewModel.discoverState.value !is NetworkResult.Success && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }

        val home = (viewModel.discoverState.value as NetworkResult.Success).value
        // Both category names, in id order.
        assertEquals(listOf("Music", "Sport"), home.categories.map { it.name })
        // With fewer than four primary sections the other one is shown as primary too, each with its creators.
        assertEquals(mapOf("Singers" to listOf("ana"), "Athletes" to listOf("bo")),
            home.primaryCategoriesAndTheirUsers.entries.associate { (set, users) -> set.title to users.map { it.userInfo.nickname } })
        // The one non-primary section has moved into the primary map, so none is left here.
        assertTrue(home.notPrimaryCategories.isEmpty())
    }
}
