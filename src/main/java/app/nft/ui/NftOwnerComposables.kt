/*
 * Renders an NFT's owner as a labeled, clickable profile. NftOwnerSection puts one ProfileRow in a
 * row with 32dp spacing and labels it with the owner string resource. ProfileRow stacks that label
 * above a UserItem and makes the whole column a tap target that calls back with the owner.
 */
package app.nft.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import api.model.UserProfile
import app.nft.model.NftInfo
import app.ui.loading.clickableWithoutRipple
import com.quasavik.androidapp.R
import app.design.ColorPalette
import account.ui.UserItem

@Composable
fun ProfileRow(
    user: UserProfile,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickableWithoutRipple wraps the caller's modifier, so a tap on either the label or the user
    // item calls onClick.
    Column(modifier = modifier.clickableWithoutRipple(onClick)) {
        Text(text = text,
            color = ColorPalette.colorWhite,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold)
        // The 8dp top padding separates the user item from the label above it.
        UserItem(
            user = user,
            width = 32f,
            color = ColorPalette.colorGrey,
            fontWeight = FontWeight.SemiBold,
            sizing = PaddingValues(start = 8.dp),
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

@Composable
fun NftOwnerSection(
    nftInfo: NftInfo,
    onUserClick: (UserProfile) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(32.dp)) {
        // The row displays nftInfo.ownerProfile, while a tap passes nftInfo.owner to onUserClick.
        // The section's modifier goes to the Row, not to ProfileRow.
        ProfileRow(nftInfo.ownerProfile, stringResource(R.string.owner_), { onUserClick(nftInfo.owner) })
    }
}
