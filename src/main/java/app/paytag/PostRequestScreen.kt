/*
 * Renders a rounded card that invites the user to send requests. It shows a heading, then a
 * horizontally scrolling row built from paged users, and, for the Tags type only, an "or" divider
 * and a create-post button. CreateRequestSection fills the row by wrapping PayTagUsersListItems,
 * built from the open and request callbacks, with composableItem. UserRequestCard is a fixed-size
 * card: tapping its banner calls onOpenUser and its button calls onRequest. Neither composable
 * holds state; every action is passed back to the caller through a callback.
 */
package app.paytag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import app.content.Button
import app.ui.state.ButtonConfig
import com.quasavik.androidapp.R
import app.membership.MembershipUser
import app.paytag2.PayTagType
import account.ui.ProfileMode
import account.ui.StatusBanner
import app.resources.StringResource
import app.text.StyledText
import exoplayer.Style.StyleSpec as TextConfig
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.loading.clickableWithRipple as clickableArea
import app.ui.loading.showHorizontalLoad
import app.bottomsheet.composableItem
import api.model.UserProfile

@Composable
fun CreateRequestSection(
    users: LazyPagingItems<MembershipUser>,
    onOpenUserClick: (UserProfile) -> Unit,
    onCreateRequestClick: (UserProfile) -> Unit,
    onCreateSelfPostClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: PayTagType
) {
    // The background is painted in the card shape, and the clip then confines the children, such
    // as the scrolling row, to that same rounded outline. The padding comes after the clip, so it
    // insets the content inside the card.
    Column(modifier = modifier
        .fillMaxWidth()
        .background(ColorPalette.colorBackground, AppShapes.cardShape)
        .clip(AppShapes.cardShape)
        .padding(vertical = 20.dp)
    ) {
        StyledText(
            text = StringResource.fromRes(R.string.create_request_to_popular_creators),
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 16.dp)
        )
        // Start and end padding inset the first and last items by 16 dp, yet scrolled items can
        // still reach the card edges. No bottom padding is set because the column already adds 20
        // dp at the bottom.
        LazyRow(
            contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
            horizontalArrangement =  Arrangement.spacedBy(16.dp)
        ) {
            // Items come straight from the paging source, so pages are requested as the user
            // scrolls along the row.
            items(users, itemContent = composableItem(PayTagUsersListItems(onOpenUserClick, onCreateRequestClick)))

            // Called after items so that whatever it adds for these paged users comes after the
            // loaded entries, at the end of the row.
            showHorizontalLoad(users)
        }

        // For every type other than Tags, the card stops after the user row.
        if (type == PayTagType.Tags) {
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both dividers get weight 1f, so they share the width left beside the "or" text
                // equally.
                Divider(
                    modifier = Modifier.weight(1f),
                    color = ColorPalette.colorDivider
                )
                StyledText(
                    text = StringResource.fromRes(R.string.or),
                    color = ColorPalette.colorRed,
                    fontSize = 13.sp,
                )
                Divider(
                    modifier = Modifier.weight(1f),
                    color = ColorPalette.colorDivider
                )
            }

            Button(
                config = ButtonConfig.TextButtonConfig.CloseTextButtonConfig,
                text = StringResource.fromRes(R.string.create_post),
                onClick = { onCreateSelfPostClick() },
                style = TextConfig.Custom(ColorPalette.colorWhite, 13.sp, FontWeight.Medium),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
            )
        }
    }

}

@Composable
fun UserRequestCard(
    user: UserProfile,
    onOpenUser: () -> Unit,
    onRequest: () -> Unit
) {
    // Width and height are fixed. With a 72 dp banner, a 32 dp button and 12 dp padding, about 44
    // dp is left for the weighted name box.
    Column(
        modifier = Modifier
            .width(92.dp)
            .height(160.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // verified is compared with true, so a null value hides the badge as false does.
        StatusBanner(
            mode = ProfileMode.SHOWN,
            modifier = Modifier.clickableArea { onOpenUser() },
            bannerHeightDp = 72f,
            name = user.name,
            showBadge = user.verified == true,
        )

        // weight(1f) lets this box take whatever height the banner and button leave over, so the
        // button stays at the bottom of every card.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(top = 8.dp)
                .padding(horizontal = 6.dp),
        ) {
            // A null name shows as empty text. Longer names are cut at two lines with an ellipsis.
            StyledText(
                text = StringResource.fromText(user.name.orEmpty()),
                color = ColorPalette.colorWhite,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.align(Alignment.Center)
            )
        }

        // The 92 dp button width equals the card width, so the button spans the whole card.
        Button(
            config = ButtonConfig.TextButtonConfig.CloseTextButtonConfig,
            text = StringResource.fromRes(R.string.Request),
            onClick = { onRequest() },
            style = TextConfig.Custom(ColorPalette.colorWhite, 13.sp, FontWeight.Medium),
            width = 92.dp,
            height = 32.dp,
            modifier = Modifier
                .padding(top = 12.dp)
        )
    }
}
