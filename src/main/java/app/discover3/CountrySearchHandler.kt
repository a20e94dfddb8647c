/*
 * Turns a country-picker search into a Picker.Searched analytics action posted to the activity,
 * carrying the typed text, the "UserCountries" tag and ids of the results.
 */
package app.discover3

import analytics.AnalyticsEvent.Countries.Picker
import app.feed2.postActionsToActivity
import app.model.CountryResponse
import app.ui.requestcards.takeFirst

class CountrySearchHandler(private val fragment: DiscoverFragment) : Function2<String, List<CountryResponse>, Unit> {
    override fun invoke(searchedText: String, items: List<CountryResponse>) {
        // Only ids go into the event, taken from what takeFirst returns for a count of 10 over the
        // result list.
        val selectedIds = takeFirst(10, items).map { it.id }
        postActionsToActivity(fragment, Picker.Searched(searchedText, "UserCountries", selectedIds))
    }
}
