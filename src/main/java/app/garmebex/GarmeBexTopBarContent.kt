package app.garmebex

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.toolbar.MyToolbarWithBackButtonAndTittle
import com.quasavik.androidapp.R

/**
 * Builds the contact-cost top bar: back goes to the fragment's onBackPressed, and the action slot
 * holds GarmeBexToolbarContent's Save label.
 */
class GarmeBexTopBarContent(private val fragment: ProfileFragment) {

    @Composable
    operator fun invoke() {
        // Inside actionContent, this is the RowScope the toolbar supplies.
        MyToolbarWithBackButtonAndTittle(
            onBackAction = { fragment.onBackPressed() },
            title = stringResource(R.string.contact_cost_top_bar_title),
            fontWeight = y1.z_2.G,
            actionContent = { GarmeBexToolbarContent(fragment).invoke(this) }
        )
    }
}
