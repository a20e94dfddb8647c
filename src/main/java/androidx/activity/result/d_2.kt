// The scrambled name compiled-form code gives a string-building outline.
package androidx.activity.result

object d_2 {
    fun e(start: String, value: Float, end: String): StringBuilder = StringBuilder(start).append(value).append(end)
}
