package app.membership2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.banners.BannerListResponse
import app.result.NetworkResult

// The creator's memberships screen's items (MembershipScreenContent) in the call form it uses, over their lambdas.

@Composable
fun LazyItemScope.TitleLabel(modifier: Modifier) = MembershipComposables.membershipTitleItem(this)

@Composable
fun LazyItemScope.SubtitleLabel(modifier: Modifier) = MembershipComposables.membershipSubtitleItem(this)

@Composable
fun LazyItemScope.TierListContent(itemsState: State<NetworkResult<BannerListResponse>>) = tierListContent(itemsState)(this)

@Composable
fun LazyItemScope.MembershipTabsHeader(selectedTab: State<MembershipTab?>, onTabSelected: (MembershipTab) -> Unit) =
    membershipTabsHeader(selectedTab, onTabSelected)(this)

/** The tiers tab while it loads. */
@Composable
fun LazyItemScope.DiscoverDivider() = MembershipComposables.membershipDividerItem(this)

/** The tiers tab's empty state (tapped to create one), or the members tab's (no [createNewMembership]). */
@Composable
fun LazyItemScope.TiersTabContent(createNewMembership: (() -> Unit)? = null) =
    if (createNewMembership != null) tiersTabContent(createNewMembership)(this) else MembershipComposables.membersTabItem(this)
