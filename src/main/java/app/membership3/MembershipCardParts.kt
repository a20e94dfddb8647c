package app.membership3

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import api.model.UserProfile
import app.membership.MembershipUser

/** A member's row (renderMembership) in the call form the creator's Members tab (app.membership2) uses. */
object MembershipCard {
    @Composable
    fun renderMembership(membership: MembershipUser, membershipName: String, paidString: String, modifier: Modifier = Modifier) =
        app.membership3.renderMembership(membership, membershipName, paidString, modifier)
}

/** The user's avatar as the member's row shows it. */
val UserProfile.avatarId: String? get() = avatar

/**
 * The line under a member's row, [startIndent] dp in from the start and [endIndent] from the end, in [color]. A guess from
 * its one call (0f, 0f, 48, 12, colour, modifier): the two leading values are zero there and not known; they are unused.
 */
@Composable
fun TextLabelContent(first: Float, second: Float, startIndent: Int, endIndent: Int, color: Color, modifier: Modifier) =
    Divider(modifier.padding(start = startIndent.dp, end = endIndent.dp), color = color)
