package app.report.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.scroll.ScrollableRow
import com.quasavik.androidapp.R
import androidx.compose.ui.graphics.Color

@Composable
fun showTitledSection(
    onSeeAll: (() -> Unit)? = null,
    spacing: Float = 12f,
    titleText: String,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp)
        ) {
            // Weight 1 takes all leftover width, pushing the link to the end edge.
            Text(
                text = titleText,
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 16.sp
            )
            // The link appears only when onSeeAll is given; with null, the title fills the row
            // alone.
            if (onSeeAll != null) {
                // Clip comes before clickable so the ripple follows the link shape; the inner
                // padding widens the click area, the end padding does not.
                Text(
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .padding(end = 8.dp)
                        .clip(AppShapes.linkShape)
                        .clickable { onSeeAll() }
                        .padding(horizontal = 8.dp),
                    text = stringResource(id = R.string.discover_see_all),
                    fontSize = 14.sp,
                    color = ColorPalette.colorIvory,
                )
            }
        }
        // The start padding of 16 matches the title row, so the title and the first item line up.
        ScrollableRow(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(spacing.dp),
            content = content
        )
    }
}
