package app.ui.rating

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions

/**
 * The tEGO wallet's note card (app.wallet.ComingSoonItem): a title, a subtitle and, when given, the points it is
 * worth ("+[sum] tEGO", as the transaction rows write theirs); drawn as RatingHeader's banner.
 */
@Composable
fun renderExtraPoints(@StringRes title: Int, @StringRes subtitle: Int, sum: Double?, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().background(ColorPalette.bannerBackground, Dimensions.banner).padding(16.dp)) {
        Text(stringResource(title), color = ColorPalette.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(subtitle), color = ColorPalette.textPrimary, fontSize = 14.sp, modifier = Modifier.padding(top = 8.dp))
        sum?.let { Text("+${cu.k_2.k(it)} tEGO", color = ColorPalette.colorPaleBlue, fontSize = 13.sp, modifier = Modifier.padding(top = 8.dp)) }
    }
}
