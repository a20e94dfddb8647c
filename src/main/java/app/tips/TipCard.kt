/*
 * Renders a tip as a white card built from the resource IDs in a Tip, with an optional arrow image
 * pointing toward an anchored component. The outer column stacks the optional top arrow, the card
 * body and the optional bottom arrow. The edge of anchorPosition picks which arrow appears, and
 * its alignment places that arrow horizontally. Inside the card, one row holds the icon and the
 * title and subtitle text, and a second row holds the step counter and the action button that
 * calls onHideClick.
 */
package app.tips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.anchor.AnchorPosition
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.loading.thenIf as addIf
import app.ui.loading.thenIfNotNull as addIfNotNull
import app.ui.state.ActionButton
import com.quasavik.androidapp.R
import tips.Tip

/**
 * Each nullable field of tipType that is null drops its element. A null anchorPosition shows no
 * arrow, and so does any edge value other than 1 or 2.
 */
@Composable
fun TipCard(
    tipType: Tip,
    onHideClick: () -> Unit,
    anchorPosition: AnchorPosition? = AnchorPosition.BottomCenter, // point to the anchored component
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so this 16dp horizontal inset is added to whatever it
    // supplies and applies to the arrows and the card alike.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // edge 1: arrow above the card, pointing up at the anchor
        if (anchorPosition?.edge == 1) {
            // Placed by anchorPosition.alignment within the outer column, with a 30dp horizontal
            // inset that moves it in from the side it is aligned to.
            Image(
                painter = painterResource(R.drawable.ic_top_filled_arrow),
                contentDescription = null,
                modifier = Modifier
                    .align(anchorPosition.alignment)
                    .padding(horizontal = 30.dp),
            )
        }

        // Background comes before padding, so the white card shape also covers the 24dp by 20dp
        // inner padding.
        Column(
            modifier = Modifier
                .background(ColorPalette.colorWhite, AppShapes.card)
                .fillMaxWidth()
                .padding(
                    horizontal = 24.dp,
                    vertical = 20.dp
                ),
        ) {

            // icon + header
            Row(verticalAlignment = Alignment.CenterVertically) {

                // icon
                tipType.iconRes?.let {
                    // When the icon is drawn, the iconRes check gives the text column
                    // StartPaddingModifier's 10dp gap. Without an icon the text starts flush.
                    Image(
                        painter = painterResource(it),
                        contentDescription = null
                    )
                }

                // text column
                Column(
                    modifier = Modifier.addIf(tipType.iconRes != null, StartPaddingModifier)
                ) {

                    // header
                    tipType.titleRes?.let {
                        Text(
                            text = stringResource(it),
                            modifier = Modifier,
                            color = app.design.ColorPalette.colorBlue,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // additional description
                    tipType.subtitleRes?.let {
                        // TopPaddingModifier is applied only when titleRes is non-null, so the 8dp
                        // gap appears only below a title. With no title, the subtitle starts at
                        // the top.
                        Text(
                            text = stringResource(it),
                            modifier = Modifier.addIfNotNull(tipType.titleRes, TopPaddingModifier),
                            color = app.design.ColorPalette.colorAmber,
                            fontSize = 13.sp
                        )
                    }
                }
            }

            // button row
            Row(
                modifier = Modifier.padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The total is fixed in the string, so a stepNumber of 1 renders "1 of 2". The
                // weighted Spacer keeps the button at the end even without a step.
                tipType.stepNumber?.let {
                    // step no.
                    Text(
                        text = "$it of 2",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = app.design.ColorPalette.colorAmber,
                        fontSize = 13.sp
                    )
                }

                // filler
                Spacer(Modifier.weight(1f))

                // action button
                ActionButton(
                    labelRes = tipType.buttonTextRes,
                    onClick = { onHideClick() }
                )
            }
        }

        // edge 2: arrow below the card, pointing down at the anchor
        if (anchorPosition?.edge == 2) {
            // Uses the same alignment and inset as the top arrow.
            Image(
                painter = painterResource(R.drawable.ic_down_arrow_filled),
                contentDescription = null,
                modifier = Modifier
                    .align(anchorPosition.alignment)
                    .padding(horizontal = 30.dp),
            )
        }
    }
}
