package app.discover

import androidx.compose.runtime.Composable
import app.toolbar3.FilterMenuToolbar

@Composable
fun CategoriesScreenContent(fragment: CategoriesFragment) {
    // The search field opens the user search. Filters resets the filters and opens the filters
    // screen.
    FilterMenuToolbar(
        onSearchClick = ShowSearchAction(fragment),
        onFilterClick = DiscoverSetupAction(fragment)
    )
}
