/*
 * Draws one entry of a level timeline along with a collapsible list of ability titles. LevelScreen
 * lays out a Row with two sides. The left Box holds a 2dp connector line with the locked-level
 * icon over it. The right Column holds the level number, the title, an optional AbilityList and a
 * divider. The Column writes its measured height into contentHeight, which sizes the left Box on
 * the next composition, so the line follows the height of the text. AbilityList keeps its own
 * expanded flag, toggled by tapping its header, which drives both the arrow rotation and the
 * visibility of the bullet list.
 */
package app.gamification.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import gamification.GamificationLevelHolderResponse
import app.ui.TintedIcon
import app.ui.icons.IconImage
import app.ui.loading.thenIf as addIf
import app.ui.loading.clickableWithoutRipple
import app.ui.loading.ifElse
import app.anchor.ItemPlacement
import app.design.Dimensions as AppShapes
import app.design.ColorPalette

/**
 * One row of the level timeline. `placement` decides where the vertical connector line starts and
 * stops, so that adjacent rows join into one continuous line.
 */
@Composable
fun LevelScreen(levelHolder: GamificationLevelHolderResponse, placement: ItemPlacement) {
    // Measured height of the text column; the timeline box is sized to match it
    var contentHeight by remember {
        mutableStateOf(0.dp)
    }
    // Needed to turn the measured pixel height into dp; for example, 300px at density 2.0 becomes
    // 150.dp.
    val density = LocalDensity.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // Until the Column is first measured, contentHeight is 0.dp, so this box starts at zero
        // height and grows only after a layout pass writes a value.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .height(contentHeight)
        ) {
            // Connector segment. TopPaddingLambda (8dp top padding) is passed with a condition
            // that holds for FIRST and FIST_AND_LAST. FixedSizeLambda (10dp) and
            // FillMaxHeightLambda are passed with a condition that holds for LAST and
            // FIST_AND_LAST.
            Box(
                modifier = Modifier
                    .addIf(
                        placement == ItemPlacement.FIRST || placement == ItemPlacement.FIST_AND_LAST,
                        TopPaddingLambda()
                    )
                    .background(ColorPalette.colorDivider)
                    .width(2.dp)
                    .ifElse(
                        placement == ItemPlacement.LAST || placement == ItemPlacement.FIST_AND_LAST,
                        FixedSizeLambda(),
                        FillMaxHeightLambda()
                    )
                    .align(Alignment.TopCenter)
            )

            // Declared after the line, so it is drawn on top of it; both use TopCenter alignment,
            // which keeps the icon centred on the 2dp line.
            IconImage(
                iconRes = R.drawable.image_gamification_locked_level,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }

        Column(
            modifier = Modifier
                .onGloballyPositioned {
                    // Callbacks from a detached node or with zero height are skipped, so
                    // contentHeight is not reset to 0.dp, which would collapse the timeline box.
                    if (it.isAttached && it.size.height > 0) {
                        contentHeight = with(density) { it.size.height.toDp() }
                    }
                }
        ) {
            // The level value fills the format argument of the gamification_level string resource.
            Text(
                text = stringResource(R.string.gamification_level, levelHolder.level),
                color = ColorPalette.colorWhite,
                fontSize = 14.sp
            )
            Text(
                text = levelHolder.title,
                modifier = Modifier.padding(top = 4.dp),
                color = ColorPalette.colorWhite,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // An empty list hides the whole benefits header instead of showing a toggle that has
            // nothing to expand.
            if (levelHolder.abilityTitles.isNotEmpty()) {
                AbilityList(
                    abilities = levelHolder.abilityTitles,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
            Divider(
                modifier = Modifier.padding(top = 24.dp, end = 8.dp, bottom = 16.dp),
                color = ColorPalette.colorDivider
            )
        }

    }
}

@Composable
fun AbilityList(
    abilities: List<String>,
    modifier: Modifier
) {
    // Held with remember only, so each list starts collapsed and the flag is lost once this
    // composable leaves the composition.
    var listExpanded by remember {
        mutableStateOf(false)
    }
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .clickableWithoutRipple {
                    // Tapping the header flips the flag; both the arrow rotation and the list
                    // visibility below read it.
                    listExpanded = !listExpanded
                },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.benefits),
                color = ColorPalette.colorSilver,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            // Animates between 0 and 180 degrees, turning the down arrow upward while the list is
            // open.
            val rotation by animateFloatAsState(
                targetValue = if (listExpanded) {
                    180f
                } else {
                    0f
                }
            )
            TintedIcon(
                iconRes = R.drawable.ic_arrow_down_b0b0c4,
                tint = ColorPalette.colorSilver,
                modifier = Modifier
                    .size(16.dp)
                    .rotate(
                        degrees = rotation
                    )
            )
        }

        // The list enters and leaves with AnimatedVisibility's default transitions whenever
        // listExpanded changes.
        AnimatedVisibility(
            visible = listExpanded
        ) {
            Column(
                modifier = Modifier
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each title, duplicates included, gets its own row with an 8dp bullet in
                // AppShapes.round and the text beside it.
                abilities.forEach {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(ColorPalette.colorBullet, AppShapes.round)
                        )
                        Text(
                            text = it,
                            color = ColorPalette.colorWhite,
                            fontSize = 14.sp,
                        )
                    }
                }
            }
        }
    }
}
