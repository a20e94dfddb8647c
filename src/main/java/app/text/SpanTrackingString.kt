package app.text

import android.text.SpannableString

/** SpannableString that records every span set on it together with its range. **/
class SpanTrackingString(source: CharSequence) : SpannableString(source) {
    val spans = ArrayList<SpanEntry>()

    inner class SpanEntry(
        val span: Any?,
        val start: Int,
        val end: Int
    )

    override fun removeSpan(span: Any?) {
        super.removeSpan(span)
        // This drops every recorded entry equal to the span, including earlier entries for the
        // same object.
        spans.removeAll { it.span == span }
    }

    override fun setSpan(span: Any?, start: Int, end: Int, flags: Int) {
        super.setSpan(span, start, end, flags)
        // An entry is recorded only after super accepts the range. Setting one span object twice
        // leaves two entries.
        spans.add(SpanEntry(span, start, end))
    }
}
