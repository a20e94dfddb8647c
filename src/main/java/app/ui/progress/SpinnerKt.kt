package app.ui.progress

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun spinner(modifier: Modifier = Modifier) {
    // Centers the indicator, overriding alignedBox's top-center default.
    alignedBox(modifier.fillMaxSize(), alignment = Alignment.Center)
}
