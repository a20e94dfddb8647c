/** An 8.dp gap between a column's rows, under the name the design system's offer form (app.icons.OfferForm) calls. */
package app.ui.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun spacer8() = Spacer(Modifier.height(8.dp))
