/*
 * A non-null String callback with an empty body that ignores its argument.
 */
package app.debug

object StringNoOp3 : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
