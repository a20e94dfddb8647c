package app.ui.textfield

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import g1.b0

/**
 * Passed to addIf so the text gets b0(8.dp) only for START placement.
 */
internal object PaddingModifier : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier =
        modifier.b0(8.dp)

}
