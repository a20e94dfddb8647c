package app.garmebex

import bottomsheet.SheetItem
import app.bottomsheet.SheetType
import app.navigation.showSheet

class ShowInfoBannerRef(receiver: ProfileFragment) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        0,
        receiver,
        ProfileFragment::class.java,
        "showInfoBanner",
        "showInfoBanner()V",
        0
    ), () -> Unit {
    override fun invoke() {
        // receiver is the fragment passed to the constructor, so this cast always succeeds.
        val fragment = receiver as ProfileFragment
        fragment.showSheet(SheetItem(SheetType.InfoBanner, null))
    }
}
