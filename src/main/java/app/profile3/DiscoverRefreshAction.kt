/*
 * Asks the activity-level DiscoverViewModel to refresh; any Exception thrown while resolving or
 * refreshing it is caught and handed to p_2.i0.
 */
package app.profile3

import androidx.activity.p_2
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import cu.d0_2

/**
 * Refreshes the activity-scoped discover view model, reporting any failure.
 */
internal class DiscoverRefreshAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        try {
            // All three getters read from requireActivity(), so each needs the fragment to be
            // attached.
            val discoverViewModel = d0_2.r(
                fragment,
                DiscoverViewModel::class,
                ViewModelStoreGetter(fragment),
                OwnerViewModelStoreGetter(fragment),
                DefaultFactoryGetter(fragment)
            )
            discoverViewModel.value.refresh()
        } catch (e: Exception) {
            p_2.i0(e)
        }
    }
}
