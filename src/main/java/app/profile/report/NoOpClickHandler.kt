/*
 * Failure handler whose body is empty, so failure results trigger no action.
 */
package app.profile.report

import app.result.NetworkResult

object NoOpClickHandler : Function1<NetworkResult.Failure<*>, Unit> {
    override fun invoke(it: NetworkResult.Failure<*>) {
    }
}
