/*
 * Builds a toolbar with a back action and a caller-supplied title, and can show a filter icon in
 * its action slot. Clicks on the icon go straight to onFilterClick and show an unbounded ripple.
 */
package app.toolbar3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple as rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.rippleRadius
import app.toolbar.MyToolbarWithBackButtonAndTittle
import com.quasavik.androidapp.R

@Composable
public fun TitleToolbar(
    onBackClick: () -> Unit,
    title: String = "TODO",
    showFilter: Boolean = true,
    onFilterClick: () -> Unit = {},
) {
    MyToolbarWithBackButtonAndTittle(onBackClick, title) {
        if (showFilter) {
            // The remembered MutableInteractionSource keeps the same press state across
            // recompositions, and bounded = false with rippleRadius lets the ripple spread past
            // the icon's bounds; when showFilter is false, the icon and its click handling are
            // left out.
            Image(
                painter = painterResource(R.drawable.ic_enabled_filters),
                contentDescription = null,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = false, radius = rippleRadius),
                    onClick = onFilterClick
                )
            )
        }
    }
}
