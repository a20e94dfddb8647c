/*
 * Builds the membership filter area inside a padded card. MembershipsFilterScreen uses
 * showFullSelection to choose between the full chip list and a lone all chip. It hands the
 * membership load state to FilterDisplayWrapper, together with a placeholder card and a content
 * lambda. Every chip is a FilterChipButton whose selected flag comes from derivedStateOf over the
 * shared filter state. A click writes through the callback, and a chip redraws only when its own
 * boolean changes.
 */
package app.membership

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.model2.NullableIntSource
import app.banners.BannersResponse
import app.design.ColorPalette as AppColors
import app.design.Dimensions as AppShapes
import app.ui.singletons.FilterDisplayWrapper
import app.result.NetworkResult
import androidx.compose.foundation.layout.ColumnScope as d1_2
import app.offer.ContentContainer

@Composable
fun MembershipsFilterScreen(
    selectedAllFilter:   State<NullableIntSource>,
    onFilterInAllClick:  (NullableIntSource) -> Unit,
    showFullSelection:   Boolean,
    membershipsLiveData: State<NetworkResult<List<BannersResponse>>>,
    modifier:            Modifier = Modifier
){
    if (showFullSelection) {
        FilterDisplayWrapper(
            state = membershipsLiveData,
            placeholder = { ContentCard(modifier = modifier) { SelectedFilterContent() } },
            onContent = { myMemberships ->
                if (myMemberships.isNotEmpty()) {
                    ContentCard (modifier = modifier){
                        MembershipListContent(
                            memberships = myMemberships,
                            selectedFilter = selectedAllFilter,
                            onFilterClick = onFilterInAllClick
                        )
                    }
                }
            }
        )
    } else {
        FilterDisplayWrapper(
            state = membershipsLiveData,
            placeholder = { ContentCard(modifier = modifier) { AllMembershipsContent() } },
            onContent = { userMemberships ->
                val freeMembership = userMemberships.find { membership ->
                    val membershipPrice = membership.price().isFree()
                    membershipPrice
                }
                if (freeMembership != null) {
                    ContentCard(modifier = modifier){
                        AllMembershipsSection(
                            selectedFilter = selectedAllFilter,
                            onFilterClick = onFilterInAllClick
                        )
                    }
                }
            }
        )
    }
}

@Composable
fun AllMembershipsSection(
    selectedFilter: State<NullableIntSource>,
    onFilterClick: (NullableIntSource) -> Unit
) {
   val text =  stringResource(R.string.all_content)
   FilterChipButton(
       text = text,
       selected = remember { derivedStateOf(IsAllFilterSelected(selectedFilter)) },
       onClick = remember { { onFilterClick(NullableIntSource.NullHolder.EMPTY) } },
   )
}

@Composable
fun FilterChipButton(
    text: String,
    selected: State<Boolean>,
    onClick: () -> Unit,
    modifier:         Modifier = Modifier
){
    // A selected chip gets a 2dp border in the selected colour and others get 1dp in the plain
    // one. Reading selected.value here makes the chip recompose when it flips.
    val borderWidth = if (!selected.value) 1.dp else 2.dp
    val borderColor = if (selected.value) AppColors.chipBorderSelected else AppColors.chipBorder
    val finalModifier =
        modifier
            .border(
                width = borderWidth,
                color = borderColor,
                shape = AppShapes.chip,
            )
            .clip(AppShapes.chip)
    Text(
        modifier = finalModifier
            .clickable(onClick = { onClick() })
            .padding(
                horizontal = 16.dp,
                vertical = 13.dp
            ),
        text = text,
        fontWeight = FontWeight.SemiBold,
        fontSize = 12.sp,
        color = AppColors.chipText
    )
}

@Composable
fun ContentCard(
    modifier: Modifier,
    content: @Composable d1_2.() -> Unit,
) {
    ContentContainer(
        modifier = modifier
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8),
        contentInContainer = content
    )
}
