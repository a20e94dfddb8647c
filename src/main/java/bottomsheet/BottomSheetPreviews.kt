package bottomsheet

import androidx.compose.runtime.Composable
import app.creator.ui.showHowItWorks
import app.dialogs.NftTestMarketplaceInfoContent
import app.dialogs.NoSocialsInfoContent
import app.kyc.NoSocialsAccountsContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The fixed contents of the sheets that take no arguments (the feed's NFT marketplace info, the custom offers' how-it-works, two info texts). */
object BottomSheetPreviews {
    val previewWithButton: @Composable (BottomSheetDialogFragment) -> Unit = { sheet -> NftTestMarketplaceInfoContent(onGotItClick = DismissSheet(sheet)) }
    val previewDefault: @Composable (BottomSheetDialogFragment) -> Unit = { showHowItWorks() }
    val previewAlt: @Composable (BottomSheetDialogFragment) -> Unit = { NoSocialsInfoContent() }
    val previewBottom: @Composable (BottomSheetDialogFragment) -> Unit = { NoSocialsAccountsContent() }
}
