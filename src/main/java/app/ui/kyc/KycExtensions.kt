/*
 * Opens the KYC web page by collecting the activity's BalanceViewModel history while the fragment
 * is started. Each successful result's KycRequestData URL is then navigated to as a KycFractalId
 * web link screen.
 */
package app.ui.kyc

import androidx.fragment.app.activityViewModels
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import app.discover3.WebLinkFragment
import app.result.NetworkResult
import app.result.isSuccess
import app.screens.WebLinkScreen
import app.kyc2.KycRequestData
import basefragment.BaseFragment
import app.feed2.collectWhenStarted
import app.feed2.navigateTo

fun BaseFragment<*>.openKycFractalUrlLink() {
    // Activity-scoped, so this fragment shares the instance with its activity.
    val viewModel: BalanceViewModel by activityViewModels()
    collectWhenStarted(viewModel.history) { result ->
        if (isSuccess(result)) {
            // The casts expect success data of type KycRequestData. Results that are not successes
            // are skipped.
            val url = ((result as NetworkResult.Success<*>).data as KycRequestData).getUrl()
            navigateTo(
                k7.e.a_2.a(
                    WebLinkScreen(
                        WebLinkFragment.WebLinkType.KycFractalId,
                        url,
                        null
                    )
                )
            )
        }
    }
}
