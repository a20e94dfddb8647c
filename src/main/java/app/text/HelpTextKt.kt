/*
 * Shows the localized help label as ivory 16sp text and makes it clickable through
 * createRoundClickable with a 24dp argument, so a tap runs onClick, which by default does nothing.
 */
package app.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.ui.loading.createRoundClickable
import com.quasavik.androidapp.R

@Composable
fun HelpText(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = NoOpAction
) {
    // remember keyed on onClick keeps one ActionWrapper across recompositions and builds a new one
    // only when a different callback arrives.
    Text(
        text = stringResource(R.string.help),
        modifier = modifier.createRoundClickable(24.dp, remember(onClick) { ActionWrapper(onClick) }),
        color = ColorPalette.colorIvory,
        fontSize = 16.sp
    )
}
