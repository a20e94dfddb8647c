/*
 * Shows banner entries as a horizontally paged carousel with a dot indicator below it. When
 * isExpanded is true, a HowItWorksSheet page is inserted at position 0 and each entry moves one
 * page to the right. Every page shrinks and fades by its distance from the scroll position.
 * Clicking a banner passes its entry to onEvent, and the sheet's callbacks reach onDismiss or
 * onConfirm when those are supplied.
 */
package app.banner3

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import kotlin.math.absoluteValue

@OptIn(ExperimentalPagerApi::class)
@SuppressLint("RestrictedApi")
@Composable
fun <T : BannerEntry> EventPager(
    events: List<T>,
    onEvent: (T) -> Unit = {},
    isExpanded: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDismiss: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // An empty list renders nothing, including the sheet, even while expanded.
    if (events.isEmpty()) return
    val pageState = rememberPagerState()
    // Adds one page for the sheet, so three entries give three pages, or four when expanded.
    val totalCount = if (isExpanded.value) events.size + 1 else events.size
    Column(modifier = modifier) {
        // Negative spacing pulls neighbouring pages 23dp closer so that they overlap, within 16dp
        // of horizontal content padding.
        HorizontalPager(
            count = totalCount,
            itemSpacing = (-23).dp,
            contentPadding = PaddingValues(horizontal = 16.dp),
            state = pageState,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        ) { page ->
            if (isExpanded.value && page == 0){
                // Null handlers are wrapped so the sheet can call them unconditionally; its close
                // click goes to onConfirm, not onDismiss.
                HowItWorksSheet(
                    modifier = Modifier
                        .graphicsLayer {
                            // Offset is this page's distance in pages from the scroll position,
                            // clamped to 0..1. A centred page has scale 1 and alpha 1, a
                            // half-swiped page has 0.925 and 0.75, and pages one or more away have
                            // 0.85 and 0.5.
                            val curr = currentPage
                            val offset =
                                (currentPageOffset + (curr - page)).absoluteValue

                            // scale
                            val scale = 0.85f + (1f - offset.coerceIn(0f, 1f)) * (1f - 0.85f)
                            scaleX = scale
                            scaleY = scale

                            // alpha
                            alpha = 0.5f + (1f - offset.coerceIn(0f, 1f)) * 0.5f
                        }
                        .fillMaxWidth(),
                    onDismiss = { onDismiss?.invoke() },
                    onCloseClick = { onConfirm?.invoke() }
                )
            }else{
                // When expanded, page 0 belongs to the sheet, so page 2 shows events[1]; otherwise
                // the page number is the index.
                val index = if (isExpanded.value) page - 1 else page
                val event = events[index]
                BannerWithImage(
                    imageUrl = event.imageUrl,
                    modifier = Modifier
                        .graphicsLayer {
                            // Uses the same scale and fade as the sheet page, so all pages move
                            // alike.
                            val curr = currentPage
                            val offset =
                                (currentPageOffset + (curr - page)).absoluteValue

                            // scale
                            val scale = 0.85f + (1f - offset.coerceIn(0f, 1f)) * (1f - 0.85f)
                            scaleX = scale
                            scaleY = scale

                            // alpha
                            alpha = 0.5f + (1f - offset.coerceIn(0f, 1f)) * 0.5f
                        }
                        .fillMaxWidth(),
                    onClick = { onEvent(event) }
                )
            }
        }
        // The indicator is hidden for a single page, but one entry while expanded makes two pages,
        // so it shows.
        if (totalCount > 1) {
            HorizontalPagerIndicator(
                pagerState = pageState,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(top = 16.dp),
                activeColor = ColorPalette.colorIvory,
                inactiveColor = ColorPalette.colorPurple,
                indicatorWidth = 6.dp,
                spacing = 8.dp
            )
        }
    }
}
