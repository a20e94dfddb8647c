/*
 * Draws the save button for the chosen categories. A click runs SaveCategoriesClickHandler with
 * the selected list and the fragment.
 */
package app.discover

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.Button
import app.category.CategoryWithSubCategory
import com.quasavik.androidapp.R
import app.resources.StringResource
import app.ui.state.ActiveState

@Composable
fun SaveButtonContent(
    selectedCategories: MutableState<List<CategoryWithSubCategory>>,
    fragment: DiscoverFragment
) {
    val text = StringResource.fromRes(R.string.save)
    // The state starts ACTIVE and is remembered across recompositions. This composable never sets
    // it.
    val buttonState = remember { mutableStateOf(ActiveState.ACTIVE) }
    Button(
        text = text,
        onClick = SaveCategoriesClickHandler(selectedCategories, fragment),
        state = buttonState,
        modifier = Modifier.padding(16.dp)
    )
}
