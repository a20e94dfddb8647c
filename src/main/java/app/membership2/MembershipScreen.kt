/*
 * Builds the membership screen as one lazy column: fixed title, subtitle and stats rows, a sticky
 * tab header, then rows that depend on the selected tab. All data comes in as State-wrapped
 * NetworkResult values and every user action leaves through a callback, so the composable keeps no
 * state of its own. Reading each `.value` inside the list builder means the rows are rebuilt when
 * the tab or a result changes. On the Tiers tab, memberships are listed under an add button, or an
 * empty-state prompt is shown; on the Members tab, users are listed as cards with their plan names
 * and a summed paid amount.
 */
package app.membership2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banners.BannerListResponse
import app.banners.BannersResponse
import app.content.Button
import app.layout.MyLazyColumn
import app.membership.MembershipUser
import app.membership3.MembershipCard
import app.membership3.PlanComposables
import app.membership3.PlanKind
import app.result.NetworkResult
import app.result.asSuccess
import app.result.isLoading
import app.result.isSuccess
import app.resources.StringResource
import app.ui.state.ButtonConfig
import com.quasavik.androidapp.R

/**
 * The opt-in is needed because stickyHeader is an experimental lazy-list API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MembershipScreenContent(
    selectedTab: State<MembershipTab>,
    onTabSelect: (tab: MembershipTab) -> Unit,
    myMemberShips: State<NetworkResult<List<BannersResponse>?>>,
    createNewMembership: () -> Unit,
    onEditMembership: (BannersResponse) -> Unit,
    myMemberShipsStats: State<NetworkResult<BannerListResponse>>,
    myMembershipsUsers: State<NetworkResult<List<MembershipUser>>>,
    onUserClick: (MembershipUser) -> Unit
) {
    MyLazyColumn(contentPadding = PaddingValues(vertical = 24.dp)) {
        item {
            TitleLabel(modifier = Modifier)
        }
        item {
            SubtitleLabel(modifier = Modifier)
        }
        item {
            TierListContent(myMemberShipsStats)
        }
        // The tab header stays pinned at the top while the tab's rows scroll beneath it.
        stickyHeader {
            MembershipTabsHeader(selectedTab, onTabSelect)
        }

        when (selectedTab.value) {
            MembershipTab.Tiers -> {
                // While loading, only a divider is shown. A result that is neither loading nor
                // success falls through both branches and adds no rows under the header.
                if (myMemberShips.value.isLoading) {
                    item {
                        DiscoverDivider()
                    }
                } else if (myMemberShips.value.isSuccess) {
                    // A successful but null payload becomes an empty list through orEmpty, so it
                    // shows the same empty-state content as an empty list.
                    val data = myMemberShips.value.asSuccess.data.orEmpty()
                    if (data.isEmpty()) {
                        item {
                            TiersTabContent(
                                createNewMembership = createNewMembership
                            )
                        }
                    } else if (data.isNotEmpty()) {
                        item {
                            Button(
                                config = ButtonConfig.Primary.Default,
                                title = StringResource.fromRes(R.string.add_new_membership),
                                onClick = remember(createNewMembership) { { createNewMembership() } },
                                height = 40.dp,
                                trailingIcon = MembershipComposables.addIconItem,
                                modifier = Modifier
                                    .padding(top = 24.dp)
                                    .padding(horizontal = 16.dp)
                            )
                        }
                        // One row is added per plan, found by its position in data.
                        items(
                            count = data.size
                        ) { index ->
                            val plan = data[index]
                            PlanComposables.renderPlanCard(
                                plan = plan,
                                contentType = PlanKind.MyMembership,
                                onClick = remember(plan) { { onEditMembership(plan) } },
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 16.dp)
                            )
                        }
                    }
                }
            }

            MembershipTab.Members -> {
                if (myMembershipsUsers.value.isLoading) {
                    item {
                        Spacer(Modifier.size(24.dp))
                    }
                } else if (myMembershipsUsers.value.isSuccess) {
                    val data = myMembershipsUsers.value.asSuccess.data
                    // Here the payload is not defaulted, so both null and an empty list lead to
                    // TiersTabContent, called without the create callback.
                    if (data.isNullOrEmpty()) {
                        item {
                            TiersTabContent()
                        }
                    } else {
                        item {
                            Spacer(Modifier.size(12.dp))
                        }
                        items(
                            count = data.size
                        ) { index ->
                            val item = data[index]
                            // Joins the names of all the user's membership entries with the
                            // default ", " separator: entries named "Gold" and "Silver" give
                            // "Gold, Silver". A null entry list gives an empty string.
                            val membershipName = item.membershipUserData
                                ?.map { it -> it.name }
                                ?.joinToString() ?: ""
                            // Adds up amount.value across the entries and turns the total into
                            // text, so entries with 5 and 10 show their sum of 15. An empty list
                            // gives a zero total, and a null list gives an empty string.
                            val paidMembership = item.membershipUserData
                                ?.sumOf { it -> it.sum.amount.value }
                                ?.toString() ?: ""

                            MembershipCard.renderMembership(
                                membership = item,
                                membershipName = membershipName,
                                paidString = paidMembership,
                                modifier = Modifier
                                    .clickable { onUserClick(item) }
                                    .padding(horizontal = 16.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
