/*
 * Loads an image from a nullable string model with Coil's SubcomposeAsyncImage. It shows a
 * centered spinner while loading, the decoded painter on success, and an optional drawable
 * resource on error. On success the image writes its laid-out pixel size into remembered state.
 * When isVisible is true, a tinted box of exactly that size is drawn centered over the image, with
 * color and alpha taken from ThemeState's dark flag.
 */
package app.image2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import coil.compose.SubcomposeAsyncImage
import app.design.ColorPalette as AppColors
import theme.ThemeState
import app.ui.loading.thenIf as addIf

/**
 * [AsyncImage]のカスタム実装。
 */
@Composable
fun AsyncImage(
    model: String?,
    placeholderRes: Int? = null,
    contentScale: ContentScale = ContentScale.Crop,
    placeholderScale: ContentScale = contentScale,
    imageModifier: Modifier = Modifier,
    modifier: Modifier = Modifier,
    loadingModifier: Modifier = Modifier,
    isVisible: State<Boolean> = remember { mutableStateOf(false) },
) {
    // Stays null until the success image's first layout, so the overlay is skipped until a real
    // size exists. It is remembered without a key, so a new model keeps the old size until the
    // next layout.
    val imageSize = remember { mutableStateOf<IntSize?>(null) }

    SubcomposeAsyncImage(
        model = model,
        contentDescription = null,
        modifier = modifier,
        // loading時の表示
        loading = {
            Box(modifier = loadingModifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        },
        success = {
            val imagePainter = painter.state.painter
            if (imagePainter != null) {
                // onSizeChanged stores each new pixel size, and that state write recomposes the
                // slot so the overlay check below can pass.
                Image(
                    painter = imagePainter,
                    contentDescription = null,
                    modifier = imageModifier.onSizeChanged { imageSize.value = it },
                    contentScale = contentScale
                )
                // 画像と同じサイズのオーバーレイを重ねる
                if (imageSize.value != null && isVisible.value) {
                    val isDark = ThemeState.isDarkTheme
                    // Pixels become dp through the current density, e.g. 300x200 px at density 2.0
                    // gives a 150x100 dp box; in dark theme the box is also drawn at alpha 0.7.
                    Box(
                        modifier = Modifier
                            .addIf(isDark) { alpha(0.7f) }
                            .background(if (isDark) AppColors.darkOverlay else AppColors.lightOverlay)
                            .width(with(LocalDensity.current) { imageSize.value!!.width.toDp() })
                            .height(with(LocalDensity.current) { imageSize.value!!.height.toDp() })
                            .align(Alignment.Center)
                    )
                }
            }
        },
        // error時の表示
        error = {
            val res = placeholderRes
            if (res != null) {
                // Uses placeholderScale rather than contentScale, so the fallback drawable can be
                // fitted while loaded images are cropped; a null placeholderRes leaves this slot
                // empty.
                Image(
                    painter = painterResource(res),
                    contentDescription = null,
                    modifier = imageModifier,
                    contentScale = placeholderScale
                )
            }
        },
        contentScale = contentScale
    )
}
