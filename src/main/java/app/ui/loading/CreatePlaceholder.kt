package app.ui.loading

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** [modifier] drawn as a loading placeholder of [shape] while [isLoading] (Modifier.placeholder's call form on a modifier). */
fun createPlaceholder(modifier: Modifier, isLoading: Boolean, shape: Shape): Modifier = modifier.placeholder(isLoading, shape)
