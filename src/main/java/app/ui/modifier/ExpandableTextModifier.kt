package app.ui.modifier

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.Modifier

/** An expandable text grows and shrinks with an animation when its line count changes. */
fun Modifier.expandableTextModifier() = animateContentSize()
