/*
 * A shared Int callback that ignores its argument and does nothing.
 */
package app.viewmodel.coroutines

object IgnoreIntAction : Function1<Int, Unit> {
	override fun invoke(p1: Int): Unit = Unit
}
