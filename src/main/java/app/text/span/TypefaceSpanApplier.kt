/*
 * Function object that resolves a typeface from a span style and attaches it as a TypefaceSpan
 * over the given range of the spannable it was built with. Missing style parts fall back to
 * defaults before the resolver runs.
 */
package app.text.span

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import font.Color2
import font.FontFamily
import font.FontSynthesis
import font.TextStyle
import spans.TypefaceSpan
import app.text.span.SpanStyle

class TypefaceSpanApplier(
    private val spannable: Spannable,
    private val typefaceResolver: (FontFamily?, TextStyle, Color2, FontSynthesis) -> Typeface,
) : (SpanStyle, Int, Int) -> Unit {
    override fun invoke(spanStyle: SpanStyle, start: Int, end: Int) {
        val textStyle = spanStyle.textStyle ?: TextStyle.Default
        // An absent color becomes a raw value of 0, and an absent synthesis below becomes 1,
        // before each is wrapped.
        val colorLong = spanStyle.color?.value ?: 0
        val color = Color2(colorLong)
        val style = spanStyle.fontSynthesis
        val fontSynthesis = FontSynthesis(style?.value ?: 1)
        // The font family is what the resolver gets as its first argument.
        val fontWeight = spanStyle.fontFamily

        val typeface = typefaceResolver.invoke(
            fontWeight,
            textStyle,
            color,
            fontSynthesis
        )

        spannable.setSpan(
            TypefaceSpan(typeface),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
