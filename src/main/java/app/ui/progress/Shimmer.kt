package app.ui.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.design.Dimensions

/** The loading placeholder shown while data it stands for loads (the withdrawal summary's config): a plain block. */
@Composable
fun Shimmer(modifier: Modifier = Modifier) {
    Box(modifier.height(56.dp).background(ColorPalette.colorSilver, Dimensions.defaultShape))
}
