/*
 * A shared no-op callback for places that require a Function0 but need no action.
 */
package app.auth.bridge

object UnitLambda : Function0<Unit> {
    override fun invoke() {}
}
