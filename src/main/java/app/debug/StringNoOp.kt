/*
 * Accepts a nullable string and ignores it; invoking it does nothing.
 */
package app.debug

object StringNoOp : (String?) -> Unit {
    override fun invoke(p1: String?) {
    }
}
