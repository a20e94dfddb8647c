/*
 * Suspend callback that turns a KYC status into a bottom sheet on the host fragment. NotVerified
 * and UnderReview both lead to the KYC web link. Rejected offers a support email. Null and any
 * other status show nothing.
 */
package app.ui.kyc

import app.bottomsheet.ActionBottomSheet
import app.bottomsheet.ActionSheetType
import app.kyc3.KycStatus
import basefragment.BaseFragment
import app.feed2.showBottomSheetSafely

class CheckKycStatusJob(
    private val kycHost: BaseFragment<*>
) : suspend (KycStatus?) -> Unit {

    override suspend fun invoke(status: KycStatus?) {
        when (status) {
            KycStatus.NotVerified -> showBottomSheetSafely(
                kycHost,
                ActionBottomSheet(ActionSheetType.ReportDialogFrame(KycOpenLambda(kycHost)), null)
            )
            KycStatus.UnderReview -> showBottomSheetSafely(
                kycHost,
                ActionBottomSheet(ActionSheetType.NoticeDialogFrame(KycRetryLambda(kycHost)), null)
            )
            KycStatus.Rejected -> showBottomSheetSafely(
                kycHost,
                ActionBottomSheet(ActionSheetType.RatingDialogFrame(SupportEmailLambda(kycHost)), null)
            )
            else -> Unit
        }
    }
}
