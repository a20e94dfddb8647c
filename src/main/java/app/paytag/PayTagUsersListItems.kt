/*
 * Renders one paged membership user as a UserRequestCard inside a lazy list, with open and follow
 * actions bound to that user. A null user produces nothing.
 */
package app.paytag

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import api.model.UserProfile
import app.membership.MembershipUser
import h0.*
import kotlin.jvm.internal.Lambda

class PayTagUsersListItems(
    private val onOpenUser: (UserProfile) -> Unit,
    private val onFollowUser: (UserProfile) -> Unit,
) : Lambda<Unit>(4), Function4<LazyItemScope, MembershipUser?, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, user: MembershipUser?, composer: Composer, changedFlags: Int) {
        // If the caller left bits 4–6 at zero, the composer's comparison adds 32 for a different
        // user or 16 for the same one.
        val flags = if ((changedFlags and 0x70) == 0) {
            changedFlags or (if (composer.changed(user)) 32 else 16)
        } else {
            changedFlags
        }
        // Skipping needs exactly bits 4 and 7 set under mask 0x2d1. Example: changedFlags 128 with
        // an unchanged user gives 144 and skips, while a changed user gives 160, which masks to
        // 128, so the card is drawn.
        if ((flags and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (user != null) {
                composer.startReplaceableGroup(-492369756)
                val openUserChanged = composer.changed(user)
                var openUser = composer.rememberedValue()
                val empty = Composer.Empty
                // Wrappers are stored with the current user and rebuilt when a different user
                // arrives later in this slot.
                if (openUserChanged || openUser === empty) {
                    openUser = UserClickAction(onOpenUser, user)
                    composer.updateRememberedValue(openUser)
                }
                composer.endReplaceableGroup()
                val openUserCallback = openUser as () -> Unit
                composer.startReplaceableGroup(-492369756)
                // Both actions are keyed on the same user, so they are rebuilt together when the
                // slot gets a new user.
                val followUserChanged = composer.changed(user)
                var followUser = composer.rememberedValue()
                if (followUserChanged || followUser === empty) {
                    followUser = UserLinkAction(onFollowUser, user)
                    composer.updateRememberedValue(followUser)
                }
                composer.endReplaceableGroup()
                UserRequestCard(user, openUserCallback, followUser as () -> Unit, composer, 440)
            }
        }
    }
}
