/*
 * Holds the "other tiers" section header as a lazy-item content lambda, so a list can pass it
 * straight to item(content = ...) as MembershipsScreen does; it draws a bold localized title with
 * 16dp side and top padding.
 */
package app.membership.tiers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import com.quasavik.androidapp.R
import app.design.ColorPalette

object TierHeaders {
    val otherTiersHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.other_tiers),
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
            color = ColorPalette.colorWhite,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
