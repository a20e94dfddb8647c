/*
 * True when the span style sets a font family, a color or a text style.
 */
package app.text.span

import app.text.span.SpanStyle

public fun SpanStyle.hasSpanStyle(): Boolean {
    return (fontFamily != null || color != null || textStyle != null)
}
