/*
 * Fills the toolbar with the select_offer title and sends back presses to the fragment through
 * BackPressedHandler.
 */
package app.offers.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.toolbar.Toolbar
import com.quasavik.androidapp.R

@Composable
fun SelectOfferContent(
    fragment: SelectOfferFragment
) {
    Toolbar(
        BackPressedHandler(fragment),
        stringResource(R.string.select_offer),
        fontWeight = y1.z_2.G
    )
}
