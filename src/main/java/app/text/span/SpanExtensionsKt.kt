/*
 * Sets Android spans on a Spannable from packed color and text-unit values, and resolveTextUnit
 * turns a text unit into a float size. Every span goes through the internal setSpan, which applies
 * exclusive-exclusive bounds.
 */
package app.text.span

import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import colors.toArgb
import graphics.Color
import mathutils.roundToInt
import unit.Density
import unit.TextIndent
import unit.TextUnitType

fun resolveTextUnit(
    textUnit: Long,
    fontSize: Float,
    density: Density,
): Float {
    val type = TextIndent.type(textUnit)
    // One unit type converts through density.toPx, while the other scales its value by fontSize,
    // so 1.5 with fontSize 16 gives 24; any other type yields NaN.
    return when {
        TextUnitType.isSame(type, 4294967296L) -> density.toPx(textUnit)
        TextUnitType.isSame(type, 8589934592L) -> TextIndent.value(textUnit) * fontSize
        else -> Float.NaN
    }
}

fun Spannable.setBackgroundSpan(color: Long, start: Int, end: Int) {
    // An Unspecified color sets no span at all.
    if (color != Color.Unspecified) setSpan(BackgroundColorSpan(color.toArgb()), start, end)
}

fun Spannable.setForegroundSpan(color: Long, start: Int, end: Int) {
    if (color != Color.Unspecified) setSpan(ForegroundColorSpan(color.toArgb()), start, end)
}

fun Spannable.setFontSizeSpan(fontSize: Long, density: Density, start: Int, end: Int) {
    val type = TextIndent.type(fontSize)
    // A unit of any other type sets no span.
    when {
        TextUnitType.isSame(type, 4294967296L) -> setSpan(
            AbsoluteSizeSpan(density.toPx(fontSize).roundToInt(), false),
            start,
            end,
        )
        TextUnitType.isSame(type, 8589934592L) -> setSpan(RelativeSizeSpan(TextIndent.value(fontSize)), start, end)
    }
}

internal fun Spannable.setSpan(span: Any, start: Int, end: Int) {
    // Exclusive-exclusive bounds keep text inserted at either edge outside the span.
    setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
