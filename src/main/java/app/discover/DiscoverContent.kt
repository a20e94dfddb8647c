package app.discover

import androidx.compose.runtime.Composable
import app.toolbar3.FiltersToolbar
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel

@Composable
fun DiscoverContent(screen: DiscoverFragment2) {
    val vm: DiscoverViewModel = screen.discoverViewModel

    FiltersToolbar(
        onClick = ScreenRefreshAction(screen),
        filterHighlighted = !vm.filters.isEmpty(),
        onFilterClick = TrackScreenAction(screen)
    )
}
