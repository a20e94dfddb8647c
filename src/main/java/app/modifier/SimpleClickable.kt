// A plain tap target without a ripple, as the welcome and filter screens call it.
package app.modifier

import androidx.compose.ui.Modifier
import app.ui.loading.clickableWithoutRipple

fun Modifier.simpleClickable(onClick: () -> Unit) = clickableWithoutRipple(onClick)
