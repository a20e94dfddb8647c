/*
 * Draws a membership card for a list of banner responses and picks one of two layouts depending on
 * whether any entry carries a verified status badge. In the member layout the card gets an accent
 * border and a click handler, and shows a single centred row leading to the member's tiers.
 * Otherwise it shows a pitch with three benefit columns and a button, and that button is what
 * calls onMembershipClick. The modifier and callback are fixed when the object is built, and the
 * composable invoke takes the list on each call.
 */
package app.membership

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banners.BannersResponse
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.text.UiText
import app.ui.TintedIcon
import app.content.PrimaryButton
import app.ui.icons.IconImage
import app.ui.loading.thenIf
import com.quasavik.androidapp.R

/**
 * Keeps the caller's modifier and callback, so the card can be invoked like a function with just
 * the list.
 */
class MembershipContent(
    private val modifier: Modifier,
    private val onMembershipClick: () -> Unit
) {

    @Composable
    operator fun invoke(memberships: List<BannersResponse>) {
        // An empty list draws nothing at all, not even the card background, so callers need no
        // separate emptiness check.
        if (memberships.isEmpty()) return

        // One verified entry is enough: with three memberships where only the second is verified,
        // the card switches to the member layout.
        val hasVerifiedMembership = memberships.any { it.statusBadge.verified }

        // Modifiers apply in order: the surface colour is painted in the card shape, then content
        // is clipped to it, and both thenIf calls are keyed on the same flag, so the border and
        // the click handler follow the same condition.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(ColorPalette.colorSurface, AppShapes.cardShape)
                .clip(AppShapes.cardShape)
                .thenIf(hasVerifiedMembership) { border(1.dp, ColorPalette.colorAccent, AppShapes.cardShape) }
                .thenIf(hasVerifiedMembership) { clickable { onMembershipClick() } }
        ) {
            // Drawn first inside the Box, so the text and icons below stack on top of this cropped
            // background image.
            IconImage(
                iconRes = R.drawable.ic_my_membership_info_background,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth()
            )

            when (hasVerifiedMembership) {
                // Gem icon, label and arrow sit 16dp apart and are centred over the background,
                // and taps are handled by the Box modifier rather than by this row.
                true -> {
                    // Пользователь уже является подписчиком
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TintedIcon(
                            iconRes = R.drawable.ic_gem,
                            tint = ColorPalette.colorAccent
                        )
                        Text(
                            text = stringResource(R.string.your_membership_tiers),
                            color = ColorPalette.colorGray,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        TintedIcon(
                            iconRes = R.drawable.ic_arrow_right,
                            tint = ColorPalette.colorGray
                        )
                    }
                }
                // The card shows no arrow here, and the button at the bottom is the control wired
                // to onMembershipClick.
                false -> {
                    // Показываем доступные мембершипы
                    Column(
                        modifier = Modifier.padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.become_a_member_and_get_perks),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = ColorPalette.colorGray,
                            fontSize = 16.sp
                        )

                        // Each benefit gets weight 1f, so the three share the row width equally
                        // regardless of their text length.
                        Row(
                            modifier = Modifier.padding(top = 16.dp)
                        ) {
                            // The count comes from the list size, not from a string resource: two
                            // memberships give "2 exclusive items".
                            MembershipBenefit(
                                iconRes = R.drawable.ic_lock_violet,
                                text = "${memberships.size} exclusive items",
                                modifier = Modifier.weight(1f)
                            )
                            MembershipBenefit(
                                iconRes = R.drawable.ic_gift_pink,
                                text = stringResource(R.string.get_special_benefits),
                                modifier = Modifier.weight(1f)
                            )
                            MembershipBenefit(
                                iconRes = R.drawable.ic_donate,
                                text = stringResource(R.string.support_creativity),
                                modifier = Modifier.weight(1f)
                            )
                        }

                        // The remembered lambda ignores its single argument and forwards to
                        // onMembershipClick, and remember keeps the same lambda instance across
                        // recompositions.
                        PrimaryButton(
                            text = UiText.resource(R.string.choose_a_membership_tier),
                            onClick = remember { { _ -> onMembershipClick() } },
                            cornerRadiusPercent = 40,
                            modifier = Modifier.padding(top = 16.dp)
                        )
                    }
                }
            }
        }
    }
}
