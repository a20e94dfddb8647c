/*
 * A function object with an empty invoke, usable as a default lambda.
 */
package app.ui.usercard

object NoOpLambda : () -> Unit {
    override fun invoke() {}
}
