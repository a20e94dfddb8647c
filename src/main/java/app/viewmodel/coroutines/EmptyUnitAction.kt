/*
 * A singleton no-op action: calling it does nothing and returns Unit.
 */
package app.viewmodel.coroutines

object EmptyUnitAction : () -> Unit {

    override fun invoke() = Unit
}
