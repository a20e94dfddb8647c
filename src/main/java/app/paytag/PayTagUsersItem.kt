/*
 * Renders the create-request section as a lazy list item on the pay-tag screen. On invoke it
 * either skips, when the flags and composer allow it, or remembers three callback wrappers
 * (OpenUserLambda, FollowUserLambda and NoArgCallbackAction). It then hands them, the paged users,
 * a modifier and the current pay-tag type to CreateRequestSection. The change bits passed on come
 * from the changed value captured at construction, not from changedFlags.
 */
package app.paytag

import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import api.model.UserProfile
import app.membership.MembershipUser
import app.paytag2.PayTagResponse
import h0.*
import kotlin.jvm.internal.Lambda

class PayTagUsersItem(
    private val data: PayTagResponse,
    private val payTagUsers: androidx.paging.compose.LazyPagingItems<MembershipUser>,
    private val changed: Int,
    private val onOpenUser: (UserProfile) -> Unit,
    private val onFollowUser: (UserProfile) -> Unit,
    private val onCreateSelfPost: () -> Unit,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changedFlags: Int) {
        // Skipping needs bit 4 set and bits 0 and 6 clear under mask 0x51 while the composer is
        // skipping. Example: 16 skips, 17 does not.
        if ((changedFlags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val payTagType = data.getPayTagType()
            // Callbacks are remembered once and reused across recompositions
            composer.startReplaceableGroup(-492369756)
            var openUser = composer.rememberedValue()
            val empty = Composer.Empty
            // A wrapper is created only when the slot holds Composer.Empty, so the callback
            // captured on first composition keeps being used afterwards.
            if (openUser === empty) {
                openUser = OpenUserLambda(onOpenUser)
                composer.updateRememberedValue(openUser)
            }
            composer.endReplaceableGroup()
            val openUserCallback = openUser as (UserProfile) -> Unit
            composer.startReplaceableGroup(-492369756)
            var followUser = composer.rememberedValue()
            if (followUser === empty) {
                followUser = FollowUserLambda(onFollowUser)
                composer.updateRememberedValue(followUser)
            }
            composer.endReplaceableGroup()
            val followUserCallback = followUser as (UserProfile) -> Unit
            composer.startReplaceableGroup(-492369756)
            var createSelfPost = composer.rememberedValue()
            if (createSelfPost === empty) {
                createSelfPost = NoArgCallbackAction(onCreateSelfPost)
                composer.updateRememberedValue(createSelfPost)
            }
            composer.endReplaceableGroup()
            val createSelfPostCallback = createSelfPost as () -> Unit
            val modifier = g1.c_2.b0(Modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13)
            // (changed shr 27) and 0xe moves bits 28–30 of the screen's changed, the group of
            // payTagUsers as its tenth parameter, to bits 1–3 for the first argument here; 0x6db8
            // supplies fixed bits for the remaining arguments.
            CreateRequestSection(
                payTagUsers,
                openUserCallback,
                followUserCallback,
                createSelfPostCallback,
                modifier,
                payTagType,
                composer,
                ((changed shr 27) and 0xe) or 0x6db8,
                0,
            )
        }
    }
}
