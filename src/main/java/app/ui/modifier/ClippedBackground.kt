package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** [color] behind the content, clipped to [clipShape] (app.membership.CostItem's rows). */
fun Modifier.clippedBackground(color: Color, clipShape: Shape, shape: Shape) = clip(clipShape).background(color, shape)
