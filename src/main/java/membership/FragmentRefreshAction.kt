/*
 * On any successful result, ignores its data and runs the host fragment's handleBackPress.
 */
package membership

import basefragment.BaseFragment
import app.result.NetworkResult

class FragmentRefreshAction(val host: BaseFragment<*>) : (NetworkResult.Success<*>) -> Unit {
    override fun invoke(it: NetworkResult.Success<*>) {
        host.handleBackPress()
    }
}
