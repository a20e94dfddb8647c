/*
 * Shows a plain toolbar titled with the choose-categories text. A click on it runs RetryAction on
 * the fragment.
 */
package app.discover

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quasavik.androidapp.R
import app.toolbar.ToolbarFactory

@Composable
fun CategoriesSheetContent(fragment: DiscoverFragment) {
    ToolbarFactory.showSimpleToolbar(
        onClick = RetryAction(fragment),
        text = stringResource(R.string.choose_categories)
    )
}
