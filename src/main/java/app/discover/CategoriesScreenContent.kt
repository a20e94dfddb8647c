package app.discover

import androidx.compose.runtime.Composable
import app.toolbar3.FilterMenuToolbar

@Composable
fun CategoriesScreenContent(fragment: CategoriesFragment) {
    // Back opens BackScreen. Profile opens ProfileScreen. Filters resets the filters and opens the
    // filters screen.
    FilterMenuToolbar(
        onBackPressed = NavigateOnClickAction(fragment),
        onProfileClick = BottomNavigationSetupAction(fragment),
        onFiltersClick = DiscoverSetupAction(fragment)
    )
}
