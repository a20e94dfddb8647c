/*
 * A singleton no-op callback for any place needing a () -> Unit.
 */
package app.ui.progress

object EmptyAction : () -> Unit {
    override
    fun invoke() {}
}
