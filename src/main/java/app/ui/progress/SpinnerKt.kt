package app.ui.progress

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun spinner(modifier: Modifier = Modifier) {
    // Centers the indicator, overriding alignedBox's top-center default.
    alignedBox(modifier.fillMaxSize(), alignment = Alignment.Center)
}

/** The spinner with its indicator drawn at the given size (the chat's send button passes 20.dp). */
@Composable
fun spinner(modifier: Modifier, size: Dp) {
    alignedBox(modifier.fillMaxSize(), size, size, alignment = Alignment.Center)
}
