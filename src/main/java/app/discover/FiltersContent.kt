package app.discover

import androidx.compose.runtime.Composable
import app.feed2.navigateTo
import app.filters.showFilters
import app.navigation.Screen
import app.screens.ContentOpenFromScreen
import app.screens.TypeScreen
import app.discover3.DiscoverFragment.FilterPage

/** The filters screen's content: the sections of the shared DiscoverViewModel's search filters; "add category" opens the categories chooser for them, "add country" the country picker bound to them. */
@Composable
fun DiscoverContent(screen: DiscoverFragment2) {
    showFilters(
        onAddCategoryClick = { screen.navigateTo(Screen.ScreenUtils.replaceScreen(ContentOpenFromScreen(DiscoverFragment.OpenSource.DISCOVER_FILTERS))) },
        onAddCountryClick = { screen.navigateTo(Screen.ScreenUtils.replaceScreen(TypeScreen(FilterPage.ChooseCountryFromDiscoverFilters))) },
        filters = screen.discoverViewModel.filters,
    )
}
