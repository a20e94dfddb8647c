/*
 * Draws the apply-filters button. Its enabled look follows the discover filters through a derived
 * state, and a click runs ApplyFiltersAction on the fragment.
 */
package app.discover

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.Button
import app.content.ButtonText
import app.design.ColorPalette
import com.quasavik.androidapp.R
import app.resources.StringResource

@Composable
fun DiscoverBottomBar(filtersFragment: DiscoverFragment2) {
    // derivedStateOf recomputes only when snapshot state read inside ActiveStatusProvider changes.
    // remember keeps one derived instance across recompositions.
    val active =
        remember { derivedStateOf(ActiveStatusProvider(filtersFragment)) }
    val label = StringResource.fromRes(R.string.apply_filters)
    Button(
        text = label,
        onClick = ApplyFiltersAction(filtersFragment),
        state = active,
        notActiveContent = { ButtonText(label, ColorPalette.colorWhite.copy(alpha = 0.6f), modifier = Modifier) },
        modifier = Modifier.padding(16.dp)
    )
}
