/*
 * Shrinks and fades an element while pressed, through a graphicsLayer. When it is not pressed,
 * scale stays 1 and alpha is left untouched.
 */
package app.ui.loading

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.pressScale(pressed: Boolean): Modifier = composed {
    // The target scale is 0.9 while pressed and 1.0 otherwise, animated with 50 ms linear steps
    // that reverse.
    val scale by animateFloatAsState(
        targetValue = if (pressed) 0.9f else 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 50, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    val infiniteTransition = rememberInfiniteTransition()
    // Runs for as long as the modifier stays composed, sweeping linearly from -2 to 2 and back,
    // 300 ms each way. Its value is only read while pressed.
    val alpha by infiniteTransition.animateFloat(
        initialValue = -2f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(
            animation = tween(300, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    Modifier.graphicsLayer {
        scaleX = if (pressed) scale else 1f
        scaleY = if (pressed) scale else 1f
        if (pressed) {
            this.alpha = alpha
        }
    }
}
