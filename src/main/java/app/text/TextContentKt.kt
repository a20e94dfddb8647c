/*
 * Renders the text of a network result held in Compose State, picking what to show from that
 * result's kind. A success is turned into a string by the caller's text function; a loading result
 * shows a fixed run of underscores with the placeholder modifier made visible; any other result
 * shows an empty string. All styling parameters pass straight through to Text.
 */
package app.text

import androidx.activity.p_2
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.design.ColorPalette
import app.design.Dimensions
import app.result.NetworkResult
import app.result.asSuccess
import app.result.isLoading
import app.result.isSuccess
import app.ui.loading.placeholder

@Composable
fun <T> TextContent(
    loadedData: State<NetworkResult<T>>,
    text: (NetworkResult.Success<T>) -> String,
    color: Color = ColorPalette.colorWhite,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    modifier: Modifier = Modifier
) {

    p_2.j0("loadedData.value:${loadedData.value}")

    // Reading loadedData.value during composition subscribes this composable, so it recomposes and
    // re-picks its text whenever the State changes.
    Text(
        text = if (loadedData.value.isSuccess()) {
            // asSuccess is reached only after isSuccess is true; while loading, the seven
            // underscores give the Text a non-empty size for the placeholder to cover.
            text(loadedData.value.asSuccess())
        } else if (loadedData.value.isLoading) {
            "_______"
        } else {
            ""
        },
        modifier = modifier.placeholder(
            visible = loadedData.value.isLoading,
            shape = Dimensions.spacing8
        ),
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
}
