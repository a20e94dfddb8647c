/*
 * Opens a discover list screen with a title, a filter toggle and optional category, country and
 * search text.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class SearchNavigation(
    val title: String,
    val isShowFilters: Boolean,
    val categoryId: String?,
    val countryId: Int?,
    val searchedText: String?,
) : ScreenFactory {

    override fun create(it: FragmentFactory): Fragment {
        // The fragment is created by class name through the factory, so that string must name a
        // real Fragment class.
        return it.instantiate(SearchNavigation::class.java.classLoader!!, "app.discover.DiscoverListFragment").apply {
            // Null category, country or search text still writes its key with a null value, and
            // each key must match exactly what the list fragment reads.
            arguments = bundleOf(
                "ARG_TITLE_TAG" to title,
                "IS_SHOW_FILTERS" to isShowFilters,
                "CATEGORY_ID" to categoryId,
                " COUNTRY_ID" to countryId,
                "SEARCHED_TEXT_TAG" to searchedText
            )
        }
    }
}
