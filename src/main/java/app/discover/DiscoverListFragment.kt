/*
 * Shows a list of users found by a search, with a title toolbar. The title, the initial search
 * text and whether the filter button shows all come from the fragment's arguments, and each is
 * read lazily once. The content passes the search query, the activity-scoped filters and a
 * total-count state to the view model's searchUsers. A tapped user goes to CategoryUserLoadAction.
 */
package app.discover

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.p_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import app.fragment.ScreenConfig
import search.LoadingItemsList
import app.ui.fragments2.BaseBindingFragment
import app.toolbar3.TitleToolbar
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel

class DiscoverListFragment : BaseBindingFragment<BaseFragmentToolbarContentBinding>() {

    override fun createBindingInflater() = DiscoverListBindingInflater
    private val discoverViewModel: DiscoverViewModel by activityViewModels()
    override fun getUiConfig() = ScreenConfig(false)

    /**
     * Uses the typed getSerializable on API 33 and above and a safe cast on older versions. A
     * missing or non-String value gives null.
     */
    private val searchedText by lazy {
        val bundle = arguments
        if (bundle != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("SEARCHED_TEXT_TAG", String::class.java)
            } else {
                bundle.getSerializable("SEARCHED_TEXT_TAG") as? String
            }
        } else {
            null
        }
    }

    private val titleText by lazy {
        arguments?.getString("ARG_TITLE_TAG")
    }

    /**
     * Defaults to true when the argument is absent. It is null only when there are no arguments,
     * and bindViews treats that case as true as well.
     */
    private val showFilters by lazy {
        arguments?.getBoolean("IS_SHOW_FILTERS", true)
    }

    override fun bindViews() {
        p_2.j0("DiscoverListWithFilterFragment onCreateView")

        // The back button uses RefreshDiscoverListAction, which only navigates back. The filter
        // button posts an event and then navigates back through CategoryParamsAction.
        binding.toolbar.setContent {
            TitleToolbar(
                onBackClick = RefreshDiscoverListAction(this),
                title = titleText.orEmpty(),
                showFilter = showFilters ?: true,
                onFilterClick = CategoryParamsAction(this)
            )
        }

        binding.content.setContent {
            // The results' total count: starts as null, set by the search's pages and shown by the list.
            val refresh = remember { mutableStateOf<Int?>(null) }
            // remember keeps the query across recompositions. It starts from the searched text, or
            // from an empty string when there is none.
            val query = remember { mutableStateOf(searchedText.orEmpty()) }
            LoadingItemsList(
                loadingItems = discoverViewModel.searchUsers(query, discoverViewModel.filters, refresh),
                totalItemsCount = refresh,
                onItemClick = CategoryUserLoadAction(this),
            )
        }
    }
}

/**
 * Inflates the toolbar-and-content layout used by this fragment.
 */
object DiscoverListBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BaseFragmentToolbarContentBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        BaseFragmentToolbarContentBinding.inflate(inflater, parent, attachToParent)
}
