/*
 * A singleton (Boolean) -> Unit callback that ignores its argument.
 */
package app.ui.toggle

object IgnoreBooleanChange : (Boolean) -> Unit {
    override
    fun invoke(p1: Boolean) {}
}
