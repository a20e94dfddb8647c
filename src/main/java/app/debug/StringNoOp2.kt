/*
 * Takes a non-null string and discards it without any effect.
 */
package app.debug

object StringNoOp2 : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
