package app.raltenix

import app.discover.onStart

/**
 * Calls discover's onStart with the request card, using the fragment as navigator.
 */
class OnStartAction(private val fragment: RalteNixFragment) : () -> Unit {
    override fun invoke() = onStart(
        user = fragment.requestArgs,
        navigator = fragment
    )
}
