package app.ui.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * Shows a single line of 17sp text, centered by default, with an optional font weight.
 */
@Composable
fun styledLabel(
    text: String,
    fontWeight: FontWeight? = null,
    align: TextAlign = TextAlign.Center,
    modifier: Modifier = Modifier
) {

    // maxLines = 1 with Ellipsis cuts longer text with "…" instead of wrapping it. A null
    // fontWeight keeps the weight from the text style.
    Text(
        modifier = modifier,
        text = text,
        color = Color.Unspecified,
        fontSize = 17.sp,
        fontWeight = fontWeight,
        textAlign = align,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
