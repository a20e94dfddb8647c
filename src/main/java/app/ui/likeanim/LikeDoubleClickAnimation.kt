package app.ui.likeanim

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.quasavik.androidapp.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun showLikeAnimation(
                      onAnimationEnd: () -> Unit,
                      modifier: Modifier = Modifier
) {
    // The animation is loaded from a raw resource. Until loading finishes the composition is null,
    // and progress stays at 0.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.like_double_click))
    val progress by animateLottieCompositionAsState(composition)
    LottieAnimation(composition = composition, progress = { progress }, modifier = modifier)

    // This is checked on every composition. After one play, progress stays at 1f, and the
    // effect runs onAnimationEnd once when that state is entered.
    if (progress == 1f) {
        LaunchedEffect(Unit) { onAnimationEnd() }
    }
}
