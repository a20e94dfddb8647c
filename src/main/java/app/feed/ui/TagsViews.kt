/*
 * Renders a horizontally scrolling strip of pay tags that follows a network load state: while
 * loading it draws four placeholder chips, and on success it draws one chip per returned tag.
 * tagsSection chooses the branch through showSingleState. It gives each chip a remembered click
 * lambda and a banner state that it looks up by tag id from the BannerStateProvider. tagItem draws
 * one chip: a coloured icon square with the tag's thumbnail or a "#" glyph, then the title, and a
 * smaller reward line when the banner state has one.
 */
package app.feed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.BannerStateProvider
import app.banner.BannerUiLoadState
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.image2.AsyncImage
import app.paytag2.PayTagResponse
import app.paytag2.PayTagType
import app.result.NetworkResult
import app.ui.scroll.ScrollableRow
import app.ui.loading.thenIf
import app.ui.loading.thenIfNotNull
import app.ui.singletons.showSingleState

@Composable
fun tagsSection(
    tagsLoadState: State<NetworkResult<List<PayTagResponse>>>,
    onItemClick: (PayTagResponse) -> Unit,
    modifier: Modifier,
    payTagsBannersController: BannerStateProvider,
) {
    ScrollableRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier,
    ) {
        tagsLoadState.showSingleState(
            // Placeholder items shown while the tags are loading
            {
                // All four placeholders share one default-constructed tag. They have no click
                // handler, are marked selected and get no banner, so only the chip shape, title
                // and icon square appear.
                val tag = PayTagResponse()
                repeat(4) {
                    tagItem(
                        tag = tag,
                        tagKind = tag.payTagType,
                        onClick = null,
                        selected = true,
                        bannerLoadState = null,
                    )
                }
            },
            showOnSuccess = { tags ->
                for(tag in tags) {
                    // Keyed on the tag id, so the provider is asked once per id and asked again
                    // only when the tag at this position has a different id.
                    val bannerState = remember(tag.id) {
                        payTagsBannersController.getBannerUiState(tag.id)
                    }
                    tagItem(
                        tag = tag,
                        tagKind = tag.payTagType,
                        onClick = remember(tag) { { onItemClick(tag) } },
                        selected = false,
                        bannerLoadState = bannerState,
                    )
                }
            }
        )
    }
}

@Composable
fun tagItem(
    tag: PayTagResponse,
    tagKind: PayTagType,
    onClick: (() -> Unit)?,
    selected: Boolean = false,
    bannerLoadState: BannerUiLoadState? = null,
) {
    // Topic tags get an ivory icon square, and every other PayTagType, including Tags, gets
    // silver.
    val tagBackground = if (tagKind == PayTagType.Topic) {
        ColorPalette.colorIvory
    } else {
        ColorPalette.colorSilver
    }
    val tagTextColor = ColorPalette.colorWhite

    // Any null link in this chain leaves banner null, which hides the reward line below.
    val banner = bannerLoadState?.bannerResponse?.value?.data?.reward

    Row(
        modifier = Modifier
            .height(44.dp)
            .background(ColorPalette.colorTagBackground, AppShapes.tag)
            .clip(AppShapes.tag)
            .thenIfNotNull(onClick) { clickable { onClick?.invoke() } }
            .thenIf(selected) { this }
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(28.dp)
                .background(tagBackground, AppShapes.tagIcon)
                .clip(AppShapes.tagIcon)
        ) {
            // Without media, only the Tags kind shows a "#" glyph, and other kinds leave the
            // square empty.
            if (tag.media == null) {
                if (tagKind == PayTagType.Tags) {
                    Text(
                        text = "#",
                        modifier = Modifier.align(Alignment.Center),
                        color = tagTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            } else {
                // The 16dp thumbnail is centred inside the 28dp square.
                AsyncImage(
                    model = tag.media?.urls?.thumb,
                    imageModifier = Modifier.size(16.dp),
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }

        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            Text(
                text = tag.title,
                color = tagTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            if(banner != null) {
                Text(
                    text = banner,
                    color = ColorPalette.colorIvory,
                    fontSize = 10.sp,
                )
            }
        }
    }
}
