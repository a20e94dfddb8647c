package app.country

import app.discover3.DiscoverFragment.FilterPage
import app.screens.TypeScreen

/** The country picker as a root screen (SuspendedFragment): the discover filters' page, the one that needs no signed-in user and stays open. */
val CountrySelectionScreen = TypeScreen(FilterPage.ChooseCountryFromDiscoverFilters)
