/*
 * Draws the filter toolbar for the discover screen. Back navigates away, reset logs and clears
 * filters, and the reset button shows only while filters are non-empty.
 */
package app.discover

import androidx.compose.runtime.Composable
import app.toolbar3.FiltersToolbar
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel

@Composable
fun DiscoverToolbar(screen: DiscoverFragment2) {
    val vm: DiscoverViewModel = screen.discoverViewModel

    FiltersToolbar(
        onBackClick = ScreenRefreshAction(screen),
        showReset = !vm.filters.isEmpty(),
        onResetClick = TrackScreenAction(screen)
    )
}
