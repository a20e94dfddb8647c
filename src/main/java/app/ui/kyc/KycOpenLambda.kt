/*
 * Click action that opens the KYC web link from its host fragment.
 */
package app.ui.kyc

import basefragment.BaseFragment

class KycOpenLambda(private val host: BaseFragment<*>) : () -> Unit {
    override fun invoke() {
        host.openKycFractalUrlLink()
    }
}
