package app.progress

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/** A spinning loader of the given size, clipped to radius, its ring borderSize wide. */
@Composable
fun preloader(modifier: Modifier = Modifier, size: Dp, radius: Dp, borderSize: Dp) =
    CircularProgressIndicator(modifier = modifier.size(size).clip(RoundedCornerShape(radius)), strokeWidth = borderSize)
