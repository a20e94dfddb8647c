/*
 * Action for KYC under review that opens the same KYC link again.
 */
package app.ui.kyc

import basefragment.BaseFragment

class KycRetryLambda(private val host: BaseFragment<*>) : () -> Unit {
    override fun invoke() {
        host.openKycFractalUrlLink()
    }
}
