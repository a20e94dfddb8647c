/*
 * Renders the all chip followed by one chip per membership, each labelled with its name. A
 * membership chip is selected when the shared filter equals that membership, and clicking it sets
 * the filter to that membership.
 */
package app.membership

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.model2.NullableIntSource
import app.banners.BannersResponse

@Composable
internal fun MembershipListContent(
    memberships: List<BannersResponse>, selectedFilter: State<NullableIntSource>,
    onFilterClick: (NullableIntSource) -> Unit
) {
    AllMembershipsSection(selectedFilter, onFilterClick)
    memberships.forEach{ membership ->
        val text =  membership.name()
        FilterChipButton(
            text = text,
            selected = remember(membership) { derivedStateOf(SelectedMembershipCheck(selectedFilter, membership)) },
            onClick = remember(membership) { MembershipClickAction(onFilterClick, membership) },
        )
    }
}
