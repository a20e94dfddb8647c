/*
 * A parameterless action singleton whose body is empty, so invoking it changes nothing.
 */
package app.debug

object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
