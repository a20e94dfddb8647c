/*
 * Shows a simple toolbar with the localized likes title and a back action that calls the
 * fragment's navigateBack.
 */
package likes

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quasavik.androidapp.R
import app.toolbar.showSimpleToolbar

@Composable
internal fun LikesToolbarContent(fragment: LikesFragment) {
    val toolbarTitle = stringResource(id = R.string.likes_page_toolbar_title)

    showSimpleToolbar(
        onBackClick = NavigateBackAction(fragment),
        title = toolbarTitle
    )
}
