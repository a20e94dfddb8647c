/*
 * Shows a scrolling list of membership plans, with the plans whose subscription is active placed
 * before those whose subscription is not. The top heading depends on whether any plan is active.
 * An "other tiers" header separates the two groups only when both groups have plans. Each plan is
 * drawn by renderPlanCard with a click callback that hands the plan back to the caller.
 */
package app.membership.tiers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banners.BannersResponse
import app.design.ColorPalette
import app.layout.MyLazyColumn
import app.membership3.PlanComposables.UserMembershipFollowed
import app.membership3.PlanComposables.UserMembership
import app.membership3.renderPlanCard
import com.quasavik.androidapp.R

@Composable
internal fun MembershipsScreen(
    allMemberships: List<BannersResponse>,
    onMembershipButtonClick: (BannersResponse) -> Unit
) {
    // Splits the input by isActive() while keeping input order: with plans [A active, B inactive,
    // C active], this list is [A, C] and the next one is [B].
    val subscribedMemberships = allMemberships.filter { it.subscription().isActive() }

    val noSubscribedMemberships = allMemberships.filter { !it.subscription().isActive() }

    // Both lists are printed to standard output on every composition of this function.
    println("UserMembershipContent subscribedMemberships:$subscribedMemberships")
    println("UserMembershipContent noSubscribedMemberships:$noSubscribedMemberships")

    // The 16dp bottom content padding keeps the last card from sitting flush with the end of the
    // list.
    MyLazyColumn(
        contentPadding = PaddingValues(
            bottom = 16.dp
        ),
        content = {

            item {
                // With no active plans, the heading item shows a title plus a prompt to select a
                // tier; otherwise it shows only the active-tiers title.
                if (subscribedMemberships.isEmpty()) {
                    Text(
                        text = stringResource(id = R.string.memberships),
                        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                        color = ColorPalette.colorWhite,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Text(
                        text = stringResource(id = R.string.select_membership_tier),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        color = ColorPalette.colorWhite,
                        fontSize = 14.sp,
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.my_active_tiers),
                        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                        color = ColorPalette.colorWhite,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            items(
                items = subscribedMemberships,
                contentType = NoContentType,
            ) { membership ->
                val membershipContentType = when {
                    // Items here come from the active list, so this gives UserMembershipFollowed
                    // whenever isActive() answers the same as it did in the filter.
                    membership.subscription().isActive() ->
                        UserMembershipFollowed

                    else ->
                        UserMembership

                }

                // Keying remember on the plan keeps the same onClick lambda while the plan is
                // unchanged, so renderPlanCard gets a stable callback across recompositions.
                renderPlanCard(
                    plan = membership,
                    contentType = membershipContentType,
                    onClick = remember(membership) { { onMembershipButtonClick.invoke(membership) } },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                )
            }

            val otherMemberships = noSubscribedMemberships

            if (subscribedMemberships.isNotEmpty() && otherMemberships.isNotEmpty()) {
                // If every plan is active, or none is, this header is left out.
                item(content = TierHeaders.otherTiersHeader)
            }

            items(
                items = otherMemberships,
                contentType = NoContentType,
            ) { membership ->
                val membershipContentType = when {
                    // Items here come from the inactive list, so this normally resolves to
                    // UserMembership.
                    membership.subscription().isActive() ->
                        UserMembershipFollowed

                    else ->
                        UserMembership

                }

                renderPlanCard(
                    plan = membership,
                    contentType = membershipContentType,
                    onClick = remember(membership) { { onMembershipButtonClick.invoke(membership) } },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                )
            }
        }
    )
}
