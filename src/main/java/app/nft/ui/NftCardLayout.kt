/*
 * Renders an NFT's detail card: a full-width column wrapping an indigo panel that stacks the name,
 * a header, the owner section, the details section and a marketplace button, with dividers between
 * the sections. NftCard owns the order and the vertical spacing, giving each child its own top
 * padding. Both callbacks pass straight through: onUserClick goes to the owner section and
 * clickViewOnMarketplace to the button. NftColumn supplies the panel background and inner padding,
 * and Divider fixes the divider colour.
 */
package app.nft.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import api.model.UserProfile
import app.content.Button
import app.design.ColorPalette
import app.design.Dimensions
import app.resources.StringResource
import app.nft.model.NftInfo
import y1.z_2
import com.quasavik.androidapp.R

/**
 * The caller's modifier is applied only to the outer Column, extended with fillMaxWidth; every
 * child starts from a fresh Modifier, so the caller's settings never reach the inner sections.
 */
@Composable
fun NftCard(
    nftInfo: NftInfo,
    onUserClick: (UserProfile) -> Unit,
    clickViewOnMarketplace: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        NftColumn {
            Text(
                text = nftInfo.name,
                color = ColorPalette.colorWhite,
                fontSize = 24.sp,
                fontWeight = z_2.H
            )

            NftHeader(
                nftInfo = nftInfo,
                modifier = Modifier.padding(top = 8.dp)
            )

            Divider(
                modifier = Modifier.padding(top = 8.dp)
            )

            NftOwnerSection(
                nftInfo = nftInfo,
                onUserClick = onUserClick,
                modifier = Modifier.padding(top = 16.dp)
            )

            Divider(
                modifier = Modifier.padding(top = 16.dp)
            )

            DetailsSection(
                nftInfo = nftInfo,
                modifier = Modifier.padding(top = 16.dp)
            )

            // The 16dp top padding matches the spacing of the sections above, keeping the button
            // evenly separated from the details block.
            Button(
                text = StringResource.fromId(R.string.view_on_marketplace),
                onClick = { clickViewOnMarketplace() },
                modifier = Modifier.padding(top = 16.dp)
            )
        }
    }
}

/**
 * The background is applied before padding, so the indigo fill also covers the 16dp inset;
 * Dimensions.spacing24 is passed as the shape argument of background.
 */
@Composable
fun NftColumn(
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .background(ColorPalette.colorIndigo, Dimensions.spacing24)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

/**
 * This function shares its name with the Material Divider, so the call below uses the fully
 * qualified name to reach the library version rather than recursing into itself.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier
) {
    androidx.compose.material.Divider(
        modifier = modifier,
        color = ColorPalette.colorDivider
    )
}
