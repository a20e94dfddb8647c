/*
 * Ignores any incoming modifier settings and only chains placeholder with a null argument onto it.
 */
package app.responses

import androidx.compose.ui.Modifier
import app.ui.loading.placeholder

/** Applies the placeholder modifier. */
object ModifierAddIfLambda : (Modifier) -> Modifier {
    override operator fun invoke(modifier: Modifier) = modifier.placeholder(null)
}
