/*
 * Wraps a string callback, passing each value on unchanged.
 */
package app.ui

class StringCallbackAdapter(private val onValueChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(p1: String) {
        onValueChange.invoke(p1)
    }
}
