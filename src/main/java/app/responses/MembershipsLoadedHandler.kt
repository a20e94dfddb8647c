/*
 * Once the user's memberships arrive, opens a tiers bottom sheet built from the current post
 * visibility and those memberships. The choice made there is written back through
 * VisibilitySelectedHandler.
 */
package app.responses

import app.feed2.FragmentUtilsKt
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import app.ui.postcompose.PostVisibility

class MembershipsLoadedHandler(val screen: PublishPostFragment) : (List<*>) -> Unit {
    override fun invoke(myMemberships: List<*>) {
        val v = screen
        val s = v.postVisibility.value as PostVisibility?
        val s2: SheetItem.TiersSheet = SheetItem.TiersSheet(s, myMemberships, VisibilitySelectedHandler(v))
        FragmentUtilsKt.showBottomSheetSafely(v, ComposeBottomSheet(s2, null))
    }
}
