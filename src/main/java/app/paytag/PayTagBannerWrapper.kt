/*
 * Holds a user, two click callbacks and a change mask, and on invoke renders UserRequestCard with
 * them. The composer's own changedFlags argument is ignored; the stored mask with bit 0 set goes
 * through bf.h_2.M instead.
 */
package app.paytag

import androidx.compose.runtime.Composer
import api.model.UserProfile
import kotlin.jvm.internal.Lambda

class PayTagBannerWrapper(
    private val user: UserProfile,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val flags = bf.h_2.M(changed or 1)
        UserRequestCard(user, onPrimaryClick, onSecondaryClick, composer, flags)
    }
}
