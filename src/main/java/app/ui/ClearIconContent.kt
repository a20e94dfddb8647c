/*
 * Draws a 16dp clear icon that, when tapped, runs ClearTextAction to empty the text through
 * onValueChange and then release focus. Its invoke is an extension on AnimatedVisibilityScope, so
 * it can only be called inside an AnimatedVisibility content block, as SearchFieldContent does.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.Dimensions as AppShapes
import com.quasavik.androidapp.R

class ClearIconContent(
    private val onValueChange: (String) -> Unit,
    private val focusManager: FocusManager,
) {

    @Composable
    fun AnimatedVisibilityScope.invoke() {

        Image(
            painter = painterResource(R.drawable.ic_clear),
            modifier = Modifier
                .size(16.dp)
                .clip(AppShapes.clearIcon)
                .clickable(onClick = ClearTextAction(onValueChange, focusManager)),
            contentDescription = null,
        )
    }
}
