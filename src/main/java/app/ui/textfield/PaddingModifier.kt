package app.ui.textfield

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

/**
 * Passed to addIf so the text gets padding(start = 8.dp) only for START placement.
 */
internal object PaddingModifier : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier =
        modifier.padding(start = 8.dp)

}
