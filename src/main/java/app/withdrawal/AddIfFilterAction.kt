/*
 * A function object that applies sharedElement with Dimensions.spacing12 to any Modifier it
 * receives.
 */
package app.withdrawal

import androidx.compose.ui.Modifier
import app.design.Dimensions
import app.ui.loading.sharedElement

internal object AddIfFilterAction : (Modifier) -> Modifier {
    override fun invoke(it: Modifier) = it.sharedElement(Dimensions.spacing12)
}
