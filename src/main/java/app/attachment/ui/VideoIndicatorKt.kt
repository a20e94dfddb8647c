/*
 * Draws a circular play badge: a soft green disc of configurable size with a play icon centred
 * inside it.
 */
package app.attachment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quasavik.androidapp.R
import app.design.Dimensions as AppShapes
import app.design.ColorPalette

/**
 * Композиция для отображения индикатора воспроизведения видео
 * @param size Размер индикатора в dp (по умолчанию 32.dp)
 * @param modifier Модификатор для кастомизации
 */
@Composable
fun VideoIndicator(
    size: Float = 32f,
    modifier: Modifier = Modifier
) {
    // The background is applied before size, and the caller's modifier comes first, so the circle
    // fills exactly the final size.
    Box(
        modifier = modifier
            .background(ColorPalette.colorGreenSoft, AppShapes.circle)
            .size(size.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The icon stays at 16dp whatever size is passed.
        Image(
            painter = painterResource(R.drawable.ic_play),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).size(16.dp)
        )
    }
}
