/*
 * Adapts a no-argument callback to a failure listener and drops the failure's details.
 */
package app.profile.screen

import app.result.NetworkResult

class ChatActionCallback(private val onError: () -> Unit) : (NetworkResult.Failure<*>) -> Unit {
    override fun invoke(it: NetworkResult.Failure<*>) {
        onError()
    }
}
