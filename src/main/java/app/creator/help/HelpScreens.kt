/*
 * Draws the help screen as a scrolling column: the HelpItem rows for one ScreenType, followed by a
 * card that offers to contact support. HelpScreen filters the enum and hands each matching entry
 * to HelpItemRow, which pairs the entry's icon with its title and description. It then places
 * ContactSupportButton below the list and passes through the onSupport callback it received.
 */
package app.creator.help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.resources.StringResource
import app.ui.LayeredImage
import app.ui.scroll.ScrollableColumn
import app.ui.state.ActiveState
import exoplayer.Style
import com.quasavik.androidapp.R

/**
 * onSupport defaults to a no-op, so a caller that omits it gets a support button that does nothing
 * when tapped; screenType has no default and must be passed by name in that case.
 */
@Composable
fun HelpScreen(onSupport: () -> Unit = {}, screenType: ScreenType) {
    ScrollableColumn(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // values() lists constants in declaration order, so this yields five rows for
            // ForCreator, four for MediaForFun and three for ChatForFun, spaced 16.dp apart.
            HelpItem.values().filter { it.screenType == screenType }.forEach { helpItem ->
                HelpItemRow(helpItem)
            }
        }
        // The button sits outside the spaced inner Column, so its gap from the last row comes from
        // this 41.dp top padding rather than the 16.dp item spacing.
        ContactSupportButton(modifier = Modifier.padding(top = 41.dp), onSupport = onSupport)
    }
}

@Composable
fun HelpItemRow(helpItem: HelpItem) {
    Row {
        LayeredImage(
            resId = helpItem.iconRes,
            alpha = 40.dp,
            color = ColorPalette.colorIndigo,
            shape = AppShapes.iconShape,
            tint = ColorPalette.colorSecondary,
            modifier = Modifier.align(Alignment.Top),
            imageModifier = Modifier.size(24.dp)
        )
        Column(Modifier.padding(start = 16.dp)) {
            Text(
                text = helpItem.title,
                color = ColorPalette.colorWhite,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = helpItem.description,
                modifier = Modifier.padding(top = 4.dp),
                color = ColorPalette.colorSecondary,
                fontSize = 14.sp
            )
        }
    }
}

@Composable
fun ContactSupportButton(modifier: Modifier = Modifier, onSupport: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.colorIndigo, AppShapes.cardShape)
            .padding(vertical = 20.dp)
    ) {
        Text(
            text = stringResource(R.string.need_help),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = ColorPalette.colorWhite,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
        Button(
            text = StringResource.fromRes(R.string.contact_support),
            style = Style.StyleSpec(
                fontSize = 13.sp
            ),
            onClick = remember(onSupport) { { onSupport() } },
            width = 172.dp,
            height = 32.dp,
            initialState = ActiveState.ACTIVE,
            modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally)
        )
    }
}
