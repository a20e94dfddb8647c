package app.discover

import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import app.category.CategoryWithSubCategory
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/**
 * The categories chooser (made by class name by app.screens.ContentOpenFromScreen, "OpenFromTag" = where it was opened
 * from): toolbar, the categories with a search and chips of the chosen ones, a save button; the app/discover handlers
 * act on it. Written from its callers.
 */
class DiscoverFragment : BaseFragment<com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding>() {
    /** SaveCategoriesClickHandler branches on the ordinal: 0 sets the discover filters and ends the flow, 1 sets them and goes back with them, 2 saves the profile's categories. */
    enum class OpenSource(val limit: Int, val isFullscreen: Boolean) {
        DiscoverSelectAll(Int.MAX_VALUE, false), DISCOVER_FILTERS(Int.MAX_VALUE, false), PROFILE_SETTINGS(5, true)
    }

    val discoverViewModel: DiscoverViewModel by activityViewModels()
    val profileViewModel: ProfileViewModel by activityViewModels()
    val openFromType: OpenSource by lazy { arguments?.getSerializable("OpenFromTag") as OpenSource }

    override fun createBindingInflater() = DiscoverBindingInflater

    override fun bindViews() {
        // The choice starts from the profile's categories or the filters' ones.
        val chosen = mutableStateOf<List<CategoryWithSubCategory>>(
            if (openFromType == OpenSource.PROFILE_SETTINGS) profileViewModel.usersCategories.value
            else discoverViewModel.filters.categories.value
        )
        binding.toolbar.setContent { CategoriesSheetContent(this) }
        binding.content.setContent { CategoriesListContent(chosen, this) }
        binding.bottomBar.setContent { SaveButtonContent(chosen, this) }
    }

    /** Leaves the chooser for the screen it was opened from. */
    fun finishFlow() = navigateBack()
}

/** The chooser's toolbar click: back. */
class RetryAction(private val fragment: DiscoverFragment) : () -> Unit {
    override fun invoke() = fragment.navigateBack()
}
