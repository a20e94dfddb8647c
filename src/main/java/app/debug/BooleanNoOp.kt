/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package app.debug

object BooleanNoOp : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
