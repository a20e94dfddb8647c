/*
 * Draws the tutorial: a close icon, a horizontal pager with one page per TutorialPage value, a dot
 * indicator and, on the last page only, a Start now button. Page changes flow from the pager state
 * into a local currentPage value, which drives the close icon's action, the Start now button and
 * page-change reporting. Every action leaves the screen through the callbacks passed in, so the
 * caller decides navigation, analytics and preferences.
 */
package tutorial

import androidx.activity.p_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import app.resources.StringResource
import app.ui.loading.createRoundClickable
import app.ui.state.ActiveState
import com.quasavik.androidapp.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

@Composable
fun TutorialScreen(
    showsBackButton: Boolean,
    onSkipClick: (Int?) -> Unit,
    onPageIndicatorListener: (Int) -> Unit,
    onBackClick: () -> Unit,
    onStartNowClick: () -> Unit,
) {
    // Pager state shared by the pager and the indicator so the dots follow swipes; it starts on
    // the first page.
    val pagerState = rememberPagerState()
    // Mirror of the pager's current page as a TutorialPage, written while page content composes
    // and read by the close icon, the Start now button and the reporting effect.
    var currentPage by remember { mutableStateOf(TutorialPage.First) }
    Column(modifier = Modifier.fillMaxSize()) {
        // The close icon goes back when a back button is wanted; otherwise it starts the skip
        // flow, passing 6 only on page Six, so closing there posts the Skip event while closing on
        // an earlier page only shows the sheet.
        Image(
            painter = painterResource(R.drawable.ic_close_for_tutorial),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.End)
                .padding(16.dp)
                .createRoundClickable(
                    20.dp,
                    onClick = {
                        if (showsBackButton) onBackClick()
                        else onSkipClick(if (currentPage == TutorialPage.Six) 6 else null)
                    }
                )
        )
        // Page count equals the number of TutorialPage values, so adding a value adds a page;
        // fromIndex maps each pager index back to its value.
        HorizontalPager(
            modifier = Modifier.weight(1f),
            count = TutorialPage.values().size,
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 0.dp)
        ) { pageIndex ->
            p_2.j0("HorizontalPager $pagerState")
            val page = TutorialPage.fromIndex(pageIndex)
            // Every composed page writes the pager's current page here, keeping currentPage in
            // step once a swipe settles on a new page.
            currentPage = TutorialPage.fromIndex(pagerState.currentPage)
            // Per-page flag kept in that page's composition; while the page stays composed nothing
            // sets it back to false, so once settled its animation keeps playing.
            var playing by remember { mutableStateOf(false) }
            // Start the animation once this page is fully settled
            if (pagerState.currentPage == pageIndex && pagerState.currentPageOffset == 0f) {
                playing = true
            }
            Column {
                Box(Modifier.height(400.dp).fillMaxWidth()) {
                    // Loads this page's Lottie animation from the raw resource given by
                    // page.image.
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(page.image)
                    )
                    LottieAnimation(
                        composition = composition,
                        isPlaying = playing,
                        modifier = Modifier,
                        contentScale = ContentScale.FillHeight
                    )
                }
                Text(
                    text = stringResource(page.titleRes),
                    color = ColorPalette.colorWhite,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterHorizontally)
                )
                Text(
                    text = stringResource(page.descRes),
                    color = ColorPalette.colorRed,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    modifier = (
                        Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 16.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                )
            }
        }
        Box(
            Modifier
                .padding(bottom = 32.dp)
                .fillMaxWidth()
        ) {
            // Dots read the same pagerState, so they track swipes directly rather than through
            // currentPage.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                activeColor = ColorPalette.colorIvory,
                inactiveColor = ColorPalette.colorPurple,
                indicatorWidth = 8.dp,
                spacing = 11.dp,
                modifier = Modifier
                    .align(Alignment.Center)
            )
        }
        // Start now appears only on page Six; its remembered ACTIVE state is never changed here.
        if (currentPage == TutorialPage.Six) {
            Button(
                text = StringResource.of(R.string.start_now),
                modifier = Modifier
                    .padding(16.dp),
                state = remember { mutableStateOf(ActiveState.ACTIVE) },
                onClick = { onStartNowClick() },
            )
        } else {
            // This runs as an effect keyed on the page, so the index is reported once per page
            // change, not on every recomposition.
            LaunchedEffect(currentPage) {
                // Page Six is never reported here, since this branch is not composed on it; going
                // back from Six to an earlier page reports that page again, and the first page is
                // reported on first composition.
                onPageIndicatorListener(currentPage.index)
            }
        }
    }
}
