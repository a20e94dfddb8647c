package app.discover

import androidx.compose.runtime.Composable
import app.feed2.navigateTo
import app.filters.showFilters
import app.navigation.Screen
import app.screens.ContentOpenFromScreen

/** The filters screen's content: the sections of the shared DiscoverViewModel's search filters; "add category" opens the categories chooser for them. */
@Composable
fun DiscoverContent(screen: DiscoverFragment2) {
    showFilters(
        onAddCategoryClick = { screen.navigateTo(Screen.ScreenUtils.replaceScreen(ContentOpenFromScreen(DiscoverFragment.OpenSource.DISCOVER_FILTERS))) },
        filters = screen.discoverViewModel.filters,
    )
}
