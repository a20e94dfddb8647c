/*
 * Draws a centered empty-state block from an EmptyStateType: a large icon on an indigo backdrop, a
 * bold title, a narrower subtitle and, optionally, a button. The button depends on two inputs, the
 * type's actionText and the caller's action, and both must be non-null. Every string comes from
 * the type's resource ids, so adding an enum value is enough to get a new variant.
 */
package app.membership7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import app.resources.StringResource as TextValue
import app.ui.LayeredImage

@Composable
fun EmptyState(type: EmptyStateType, action: (() -> Unit)? = null, modifier: Modifier = Modifier) {
    // The caller's modifier comes first and fillMaxWidth is added after it, so the column spans
    // the width the caller's modifier leaves.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LayeredImage(
            icon = type.icon,
            iconSize = 88,
            backGroundColor = ColorPalette.colorIndigo,
            iconTint = ColorPalette.colorIconTint,
            padding = 48.dp
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(type.title),
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The 240.dp cap makes a long subtitle wrap into centered lines instead of running across
        // the full width.
        Text(
            modifier = Modifier
                .padding(top = 8.dp)
                .widthIn(max = 240.dp),
            text = stringResource(type.subtitle),
            color = ColorPalette.colorSecondaryText,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // If either value is null, nothing renders here. For example, SupportedByMe with no action
        // shows only the icon and the two texts, and Members never shows a button, even when an
        // action is passed.
        type.actionText?.let {
            action?.let { action ->
                Button(
                    modifier = Modifier.padding(top = 16.dp),
                    text = TextValue.fromResource(it),
                    // The click handler is kept across recompositions until the action changes
                    onClick = remember(action) { { action() } },
                    width = 185.dp,
                    height = 40.dp,
                    padding = 12.dp
                )
            }
        }
    }

}
