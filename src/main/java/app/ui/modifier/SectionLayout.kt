/** The layout of a form section whose content grows (the request form's attachments). */
package app.ui.modifier

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.Modifier

fun Modifier.sectionLayout(): Modifier = animateContentSize()
