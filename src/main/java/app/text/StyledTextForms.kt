/*
 * Gathers other ways of calling the top-level showStyledText: as a call on the StyledText object,
 * as a member of it, or with a StringResource receiver. Every form ends in that same top-level
 * function. The two full-parameter members pass each argument through in order, and the third maps
 * its shorter parameter list onto it. The factories only forward to StringResource.
 */
package app.text

import androidx.annotation.StringRes
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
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
import app.resources.StringResource

/**
 * showStyledText in the other forms callers write it (StyledText(...), StyledText.showStyledText(...)), and the
 * StringResource factories they reach through StyledText.
 */
object StyledText {
    /**
     * Lets callers write StyledText(text, ...). The call names the package so that it reaches the
     * top-level function, because an unqualified showStyledText here would resolve to this
     * object's own member of the same shape and call itself.
     */
    @Composable
    operator fun invoke(
        text: StringResource,
        color: Color = ColorPalette.colorWhite,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        textAlign: TextAlign? = null,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle = LocalTextStyle.current,
        modifier: Modifier = Modifier,
    ) = app.text.showStyledText(text, color, fontSize, fontStyle, fontWeight, fontFamily, textAlign, overflow, maxLines, style, modifier)

    /**
     * The same pass-through as invoke, for callers that write StyledText.showStyledText(...); its
     * defaults are the same as invoke's.
     */
    @Composable
    fun showStyledText(
        text: StringResource,
        color: Color = ColorPalette.colorWhite,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        textAlign: TextAlign? = null,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle = LocalTextStyle.current,
        modifier: Modifier = Modifier,
    ) = app.text.showStyledText(text, color, fontSize, fontStyle, fontWeight, fontFamily, textAlign, overflow, maxLines, style, modifier)

    /** The top-content row's form: the colour as textColor, the weight as textStyle, overflow as its compiled number (2 ellipsis). */
    @Composable
    fun showStyledText(
        text: StringResource,
        textColor: Color,
        textStyle: FontWeight,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: Int = 1,
    ) = app.text.showStyledText(text, textColor, fontWeight = textStyle, textAlign = textAlign, maxLines = maxLines,
        overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip, modifier = modifier)

    /**
     * Wraps a literal string as a StringResource.
     */
    fun from(text: String): StringResource = StringResource.from(text)

    /**
     * Wraps a string resource id that takes no format arguments.
     */
    fun fromResource(@StringRes resId: Int): StringResource = StringResource.fromResource(resId)

    /**
     * Spreads args on as format arguments: formatResource(id, "Ann", 3) hands fromResource the id
     * and two arguments, in that order.
     */
    fun formatResource(@StringRes resId: Int, vararg args: Any?): StringResource = StringResource.fromResource(resId, *args)
}

/** showStyledText with the text as receiver. */
@Composable
fun StringResource.showStyledText(
    color: Color = ColorPalette.colorWhite,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    modifier: Modifier = Modifier,
) = showStyledText(text = this, color, fontSize, fontStyle, fontWeight, fontFamily, textAlign, overflow, maxLines, style, modifier)
