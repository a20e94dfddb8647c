/*
 * A shared no-op text listener that ignores every string passed in.
 */
package app.toolbar

object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) {

    }
}
