/*
 * Builds the membership tier UI in Compose: TierList hands its data to showSingleState with
 * TierContent as the content and TierLoading as the loading content, while TierTitle stacks a 24dp
 * icon above a 12sp medium-weight white label, centered with 4dp between them.
 */
package app.membership

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import app.design.ColorPalette
import app.ui.icons.drawIcon
import app.ui.singletons.showSingleState

@Composable
fun TierList(
    data: TierData,
    openAllTiers: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both branches receive the caller's modifier, so either one is placed the same way.
    showSingleState(data, content = {
        TierContent(data, openAllTiers, modifier)
    }, loadingContent = {
        TierLoading(modifier)
    })
}

@Composable
fun TierTitle(
    @DrawableRes icon: Int,
    text: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
         // A fresh Modifier keeps the caller's modifier on the Column only, so it is not applied a
         // second time to the icon.
         icon.drawIcon(modifier = Modifier.size(24.dp))
        Text(text,
            color = ColorPalette.colorWhite,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
