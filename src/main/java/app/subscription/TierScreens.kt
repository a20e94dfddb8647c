/*
 * Renders a screen for choosing who may see a post (public, all members, or a chosen set of tiers)
 * and passes the choice to onApplyClick when Apply is pressed. The choice lives in two remembered
 * states: the picked option and a working list of tiers. The tier list is kept while another
 * option is picked, so switching back restores it. Each option row and tier row reads its own
 * derived Boolean state, so a row follows only its own selected flag. Rows are drawn by calling
 * the results of SelectorContent and SelectorWrapper with the current composer; TierOptionHeader
 * and TierDetails lay out a row's contents.
 */
package app.subscription

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.PrimaryButton
import app.design.ColorPalette
import app.ui.scroll.ScrollableColumn
import app.banners.BannersResponse
import app.ui.loading.clickableWithoutRipple
import app.ui.postcompose.PostVisibility
import app.ui.toggle.readOnlySwitch as booleanSwitch
import app.text.UiText
import app.ui.textfield.Placement
import app.ui.textfield.labeledSwitchField
import com.quasavik.androidapp.R

@Composable
fun TierSelectionScreen(
    initialVisibility: PostVisibility?,
    availableSpecificTiers: List<BannersResponse>,
    onApplyClick: (PostVisibility) -> Unit,
) {
    // A null start value means nothing is chosen yet, which keeps Apply disabled. Because remember
    // has no keys, later changes to initialVisibility are not picked up.
    val visibility = remember { mutableStateOf(initialVisibility) }
    // Seeds the working tier list. If the post already targets specific tiers, those tiers are
    // used; otherwise every available tier is used. For example, with available tiers [A, B, C]
    // and an initial Public choice, the list starts as [A, B, C], so all tiers are ticked the
    // first time Specific is picked.
    val tempTiers = remember {
        mutableStateOf(
            if (initialVisibility is PostVisibility.SpecificTiers)
                initialVisibility.selectedTiers
            else
                availableSpecificTiers
        )
    }

    // animateContentSize animates the height change when the tier list below the Specific option
    // appears or disappears.
    ScrollableColumn(
        modifier = Modifier.animateContentSize(),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.post_visibility),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = ColorPalette.colorBlack,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
        )

        // Public option
        val isPublic = remember { derivedStateOf { visibility.value == PostVisibility.PublicVisibility } }
        // The click lambdas are remembered so each row gets the same instance on every
        // recomposition.
        SelectorContent(
            tier = PostVisibility.PublicVisibility,
            visible = isPublic,
            onDismiss = remember { { visibility.value = PostVisibility.PublicVisibility } },
            modifier = Modifier.padding(top = 16.dp), changedFlags = 0, defaultFlags = 0
        )(currentComposer, 0)

        // All members option
        val isAllMembers = remember { derivedStateOf { visibility.value == PostVisibility.AllMembers } }
        SelectorContent(
            tier = PostVisibility.AllMembers,
            visible = isAllMembers,
            onDismiss = remember { { visibility.value = PostVisibility.AllMembers } },
            modifier = Modifier.padding(top = 8.dp), changedFlags = 0, defaultFlags = 0
        )(currentComposer, 0)

        // Specific tiers option
        val isSpecific = remember { derivedStateOf { visibility.value is PostVisibility.SpecificTiers } }
        // isSpecific tests with is, so any SpecificTiers value counts whatever its list holds.
        // Picking this row copies the current working list into visibility. Later toggles change
        // only tempTiers, so the list inside visibility can fall behind.
        SelectorContent(
            tier = PostVisibility.SpecificTiers(emptyList()),
            visible = isSpecific,
            onDismiss = remember { { visibility.value = PostVisibility.SpecificTiers(tempTiers.value) } },
            modifier = Modifier.padding(top = 8.dp), changedFlags = 0, defaultFlags = 0
        )(currentComposer, 0)

        // Hiding the list does not clear tempTiers, so the ticks remain when the option is picked
        // again.
        if (isSpecific.value) {
            Spacer(Modifier.height(8.dp))
            // The order comes from TierComparator and is recomputed on each recomposition. The
            // remember calls are keyed by tier, so a row's states are rebuilt if a different tier
            // lands at that position.
            availableSpecificTiers.sortedWith(TierComparator<BannersResponse>()).forEach { tier ->
                val isSelected = remember(tier) { derivedStateOf { tempTiers.value.contains(tier) } }
                // Each toggle builds a new list, and writing it to the state triggers
                // recomposition. contains and minus rely on BannersResponse equality.
                val onToggle = remember(tier) {
                    { checked: Boolean ->
                        tempTiers.value = if (checked) tempTiers.value + tier else tempTiers.value - tier
                    }
                }
                SelectorWrapper(
                    tier = tier,
                    visible = isSelected,
                    onChange = onToggle, changedFlags = 0
                )(currentComposer, 0)
            }
            Divider(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                color = ColorPalette.colorSilver
            )
        }

        // Apply is possible once an option is chosen and, for specific tiers, at least one tier is selected
        val canApply = remember {
            // Traced cases: null gives false; AllMembers gives true; SpecificTiers with an empty
            // working list gives false, and with [A] gives true.
            derivedStateOf {
                val selected = visibility.value
                selected != null && (selected !is PostVisibility.SpecificTiers || tempTiers.value.isNotEmpty())
            }
        }
        PrimaryButton(
            text = UiText.fromResource(R.string.apply),
            onClick = {
                val selected = visibility.value
                if (selected is PostVisibility.SpecificTiers) {
                    // Rebuilt from tempTiers rather than taken from visibility, because the list
                    // inside visibility was captured when the option was picked.
                    onApplyClick(PostVisibility.SpecificTiers(tempTiers.value))
                } else if (selected != null) {
                    // A null choice sends nothing; the button is disabled in that case anyway.
                    onApplyClick(selected)
                }
            },
            enabledState = canApply,
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 19.dp)
        )
    }
}

/**
 * Draws a 48dp option row with a labelled switch and a bottom divider. The switch's new value is
 * ignored and any change just calls onClick. With the callers on this screen, that sets this
 * option, so flipping a selected switch off leaves it selected.
 */
@Composable
private fun TierOptionHeader(
    option: PostVisibility,
    selected: State<Boolean>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.height(48.dp)
    ) {
        labeledSwitchField(
            stringResource(option.labelRes),
            selected,
            false,
            remember { { _: Boolean -> onClick() } },
            Placement.END,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 16.dp)
        )
        Divider(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            color = ColorPalette.colorSilver
        )
    }
}

/**
 * Draws one tier row. Tapping the row passes the inverse of the current flag, so onClick receives
 * the wanted new state.
 */
@Composable
private fun TierDetails(
    option: BannersResponse,
    selectedContent: State<Boolean>,
    onClick: (Boolean) -> Unit,
) {
    androidx.activity.p_2.j0("datadatadata:$option")
    Row(
        modifier = Modifier
            .height(53.dp)
            .clickableWithoutRipple { onClick(!selectedContent.value) }
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // A null name shows as empty text, cut to one line with an ellipsis.
            Text(
                text = option.name.orEmpty(),
                color = ColorPalette.colorBlack,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // A missing members object shows a count of 0.
                Text(
                    text = "${option.members?.count ?: 0}  members",
                    color = ColorPalette.colorGray,
                    fontSize = 12.sp
                )
                // If the price or its amount is missing, the text is empty. An amount of 5 gives
                // "$5 per month"; the escaped dollar sign prints literally.
                Text(
                    text = option.price?.getAmount()?.let { "\$$it per month" }.orEmpty(),
                    color = ColorPalette.colorGray,
                    fontSize = 12.sp
                )
            }
        }
        // The switch receives only the state and no change callback, so toggling is handled by the
        // row's click.
        booleanSwitch(selectedContent)
    }
}

/** [TierOptionHeader] in compiled form, as its restart lambda (SelectorContent) runs it again. */
@JvmName("rerunTierOptionHeader")
internal fun TierOptionHeader(
    tier: PostVisibility, visible: State<Boolean>, onDismiss: () -> Unit, modifier: Modifier,
    composer: androidx.compose.runtime.Composer?, changed: Int, defaultsChanged: Int,
) = app.bottomsheet.runComposable(composer!!, changed) { TierOptionHeader(tier, visible, onDismiss, modifier) }

/** [TierDetails] in compiled form, as its restart lambda (SelectorWrapper) runs it again. */
@JvmName("rerunTierDetails")
internal fun TierDetails(
    tier: BannersResponse, visible: State<Boolean>, onChange: (Boolean) -> Unit, composer: androidx.compose.runtime.Composer?, changed: Int,
) = app.bottomsheet.runComposable(composer!!, changed) { TierDetails(tier, visible, onChange) }
