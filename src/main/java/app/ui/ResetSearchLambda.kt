package app.ui

/**
 * The argument is ignored, and every call passes false to searchState.l.
 */
class ResetSearchLambda(private val searchState: w0.i_2) : (c0.t0_2) -> Unit {
    override fun invoke(p1: c0.t0_2) {
        searchState.l(false)
    }
}
