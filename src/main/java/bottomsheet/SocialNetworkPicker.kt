package bottomsheet

import app.share.SocialNetwork
import app.share.SocialNetworkType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SocialNetworkPicker(
    private val onSelect: (SocialNetworkType, SocialNetwork) -> Unit,
    private val sheet: BottomSheetDialogFragment
) : (SocialNetworkType, SocialNetwork) -> Unit {

    /**
     * The selection is reported before sheet.dismissAllowingStateLoss(), which is the reverse of DismissAction's order.
     */
    override fun invoke(networkType: SocialNetworkType, share: SocialNetwork) {
        onSelect.invoke(networkType, share)
        sheet.dismissAllowingStateLoss()
    }
}
