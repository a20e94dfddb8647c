/*
 * Hosts the search screen, with one composable in the toolbar and one in the content area. Both
 * share searchQuery and reach the activity-scoped view models through this fragment. Keyboard
 * visibility changes switch the bottom bar mode.
 */
package discover.search

import androidx.activity.p_2
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel

class SearchFragment: BaseSearchFragment<BaseFragmentToolbarContentBinding>()
{
    val discoverViewModel: DiscoverViewModel by activityViewModels()
    val bottomNavViewModel: BottomNavigationViewModel by activityViewModels()
    /**
     * Handed to both the toolbar and the results list, so they work on the same state object.
     */
    val searchQuery = mutableStateOf("")

    override fun getBindingInflater() = BaseFragmentToolbarContentBinding::inflate

    override fun setupComposeViews()
    {
        binding.toolbar.setContent { SearchComposeContent(fragment = this@SearchFragment) }
        binding.content.setContent { SearchScreenContent(fragment = this@SearchFragment) }
    }

    override fun onKeyboardVisibilityChange(visible: Boolean)
    {
        p_2.j0("SearchFragment onKeyboardVisibilityChange:$visible")
        // Passes false while the keyboard is showing; nothing happens when setBarMode is unset.
        bottomNavViewModel.setBarMode?.invoke(!visible)
    }
}
