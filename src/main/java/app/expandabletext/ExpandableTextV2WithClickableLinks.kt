/*
 * Shows text that can hold links, clipped to a line limit with an ellipsis, and below it a
 * separate tappable label. The label appears only while the text is collapsed and actually
 * overflows. The text composable reports each layout into remembered state, and an effect keyed on
 * that layout decides whether there is overflow. Tapping the label lifts the line limit.
 */
package app.expandabletext

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.text.showStyledTextLinks as ClickableLinkText
import app.ui.loading.clickableWithoutRipple
import app.ui.modifier.expandableTextModifier
import app.design.ColorPalette
import com.quasavik.androidapp.R

@Composable
fun ExpandableTextV2WithClickableLinks(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
    color: Color = ColorPalette.colorWhite,
    linkColor: Color = ColorPalette.colorIvory,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = 5.sp,
    viewMoreRes: Int = R.string.view_more,
    onClickLink: (link: String) -> Unit
) {
    val canExpanded = remember { mutableStateOf(false) }
    val isExpanded = remember { mutableStateOf(false) }
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // This runs again on every new layout. It stays false before the first layout and once
    // expanded text fits.
    LaunchedEffect(textLayoutResult.value) {
        val layoutResult = textLayoutResult.value
        canExpanded.value = layoutResult != null && layoutResult.hasVisualOverflow
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // Link taps go straight to onClickLink, and the ellipsis marks where the text was cut.
        ClickableLinkText(
            text = text,
            modifier = Modifier.expandableTextModifier(),
            color = color,
            fontSize = fontSize,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded.value) {
                Int.MAX_VALUE
            } else {
                maxLines
            },
            onTextLayout = { textLayoutResult.value = it },
            onClickLink = onClickLink
        )
        // The label is hidden once the text is expanded, so its click only ever turns expansion
        // on.
        if (!isExpanded.value && canExpanded.value) {
            Text(
                text = stringResource(id = viewMoreRes),
                modifier = Modifier.clickableWithoutRipple {
                    isExpanded.value = !isExpanded.value
                },
                color = linkColor,
                fontSize = fontSize,
            )
        }
    }
}
