/*
 * Zero-argument action that calls proceed on the fragment, as the toolbar action.
 */
package app.auth.screen

internal class RetryLambda(private val viewModel: AuthFragment) : Function0<Unit> {

    override operator fun invoke() {
        viewModel.proceed()
    }
}
