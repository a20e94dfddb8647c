/*
 * Renders a "how it works" block made of the app logo, a centered heading and a numbered list of
 * four tips. showHowItWorks builds that list by calling showTipItem once per tip. It passes each
 * tip's 1-based number and its string resource. showTipItem draws one row with a round-cornered
 * number badge followed by the tip text. HowItWorksScreens exposes a showTipItem entry that takes
 * a Composer and change flags and hands the same row to runComposable.
 */
package app.creator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.bottomsheet.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.icons.IconImage
import com.quasavik.androidapp.R

/**
 * Renders creator how-it-works tips content.
 */
@Composable
fun showHowItWorks() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconImage.drawIcon(iconRes = R.drawable.logo, modifier = Modifier.size(50.dp))

        Text(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            text = stringResource(R.string.how_it_works),
            color = ColorPalette.colorBlue,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // Modifier.align(Alignment.Start) overrides the parent's centering for this column only,
        // so the tips line up at the start edge while the logo and heading stay centered.
        Column(
            modifier = Modifier.align(Alignment.Start).padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // repeat passes index 0 through 3; the badge number is index + 1, so index 0 shows "1"
            // with the first tip text.
            repeat(4) { index ->
                showTipItem(
                    index = index + 1,
                    textRes = when (index) {
                        0 -> R.string.my_custom_offer_tip_first_text
                        1 -> R.string.my_custom_offer_tip_second_text
                        2 -> R.string.my_custom_offer_tip_third_text
                        // The else branch is reached only if the repeat count is raised without
                        // adding a matching branch, and then it throws.
                        3 -> R.string.my_custom_offer_tip_fourth_text
                        else -> error("")
                    }
                )
            }
        }
    }
}

/**
 * Single tip row used by [showHowItWorks].
 */
@Composable
fun showTipItem(index: Int, textRes: Int) {
    // Top alignment keeps the badge level with the first line when a tip's text wraps onto several
    // lines.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Numbered badge in front of the tip text
        Box(modifier = Modifier.size(23.dp).background(ColorPalette.colorBadge, AppShapes.badge)) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = index.toString(),
                color = ColorPalette.colorBlack,
                fontSize = 14.sp
            )
        }
        // The tip text is resolved from the passed resource id, so an id that is not a string
        // resource fails here.
        Text(
            text = stringResource(textRes),
            color = ColorPalette.colorBlue,
            fontSize = 16.sp
        )
    }
}

/** [showTipItem] in compiled form, as its restart lambda (TipItemRecomposeLambda) runs it. */
object HowItWorksScreens {
    /**
     * The two-argument showTipItem call resolves to the top-level composable, because this member
     * needs four arguments.
     */
    fun showTipItem(index: Int, textRes: Int, changed: Int, composer: Composer) = runComposable(composer, changed) { showTipItem(index, textRes) }
}
