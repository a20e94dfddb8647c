package app.membership.tiers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banners.BannersResponse

/** The creator's memberships list in the call form membership4.MembershipFragment uses. */
internal object MembershipsScreen {
    @Composable
    fun showMemberships(members: List<BannersResponse>, onMembershipButtonClick: (BannersResponse) -> Unit) =
        MembershipsScreen(members, onMembershipButtonClick)
}

/** The total row (PriceRow.kt's Row) in the call form the buy screen (app.membership5) uses. */
object PriceRow {
    @Composable
    fun showPriceRow(title: String, modifier: Modifier = Modifier) = Row(text = title, modifier = modifier)
}
