/*
 * Function object that forwards each call to the wrapped lambda.
 */
package app.ui

class InvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action.invoke()
}
