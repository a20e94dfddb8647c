/*
 * Renders showFilters over a SearchFilters instance and checks that taps change that same
 * instance's fields, read back through value and isEmpty.
 */
package app.filters

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.category.CategoryWithSubCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.SearchFilters
import testing.ComposeUiRule

/** J16 Discover filters (DiscoverFragment2's content): the screen edits the shared SearchFilters in place. */
@RunWith(RobolectricTestRunner::class)
class FilterScreensTest {
    @get:Rule
    val compose = ComposeUiRule()

    @Test
    fun chipRemovesCategoryAndRowTurnsRequestTypeOn() {
        // Category 7 starts selected, so its chip is shown.
        val filters = SearchFilters().apply { categories.value = listOf(CategoryWithSubCategory(7, "Music")) }
        compose.setContent { showFilters(filters = filters) }
        compose.onNodeWithText("Music").performClick()
        // Tapping the chip clears the list. With nothing else set, isEmpty becomes true.
        assertEquals(emptyList<CategoryWithSubCategory>(), filters.categories.value)
        assertTrue(filters.isEmpty())
        // The Chat row may lie below the fold, so it is scrolled into view before the tap.
        compose.onNodeWithText("Chat").performScrollTo().performClick()
        assertTrue(filters.requestTypeZero.value)
        assertFalse(filters.isEmpty())
    }
}
