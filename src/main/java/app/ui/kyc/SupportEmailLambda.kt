/*
 * Action that starts a support email through the host fragment's sendEmail helper.
 */
package app.ui.kyc

import basefragment.BaseFragment
import app.feed2.sendEmail

class SupportEmailLambda(private val host: BaseFragment<*>) : () -> Unit {
    override fun invoke() {
        host.sendEmail("support@company.example", "", "")
    }
}
