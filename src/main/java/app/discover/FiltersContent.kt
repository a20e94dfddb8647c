package app.discover

import androidx.compose.runtime.Composable
import app.filters.showFilters

/** The filters screen's content: the sections of the shared DiscoverViewModel's search filters. */
@Composable
fun DiscoverContent(screen: DiscoverFragment2) {
    showFilters(filters = screen.discoverViewModel.filters)
}
