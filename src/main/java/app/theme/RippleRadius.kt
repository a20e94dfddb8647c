/** Radius of the unbounded ripple around toolbar icons. */
package app.theme

import androidx.compose.ui.unit.dp

val rippleRadius = 20.dp
