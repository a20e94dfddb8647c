/*
 * Failure callback that ignores the failure and only passes a fixed tag to p_2.j0.
 */
package app.debug

import androidx.activity.p_2
import app.result.NetworkResult

object HttpExceptionLogger : (NetworkResult.Failure<*>) -> Unit {
    override fun invoke(httpException: NetworkResult.Failure<*>) {
        p_2.j0("doOnHttpException")
    }
}
