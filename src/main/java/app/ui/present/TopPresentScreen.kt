/*
 * Builds a fixed promotional screen from top to bottom: a header image with an icon laid over it,
 * a two-part title, and one row for each TopPresentItem constant. It takes no parameters and holds
 * no state, so what it shows changes only with the resources and the enum. topPresentContent
 * arranges the screen and calls presentItem once for each row.
 */
package app.ui.present

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import com.quasavik.androidapp.R

@Composable
fun topPresentContent() {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Crop scales the background to fill the full width while keeping its aspect ratio,
            // and trims whatever overflows.
            Image(painter = painterResource(id = R.drawable.background_top_present), contentDescription = null,
                modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.Crop)

            // This icon shares the Box with the background and sits at the Box's default top-start
            // position, 120dp down. The Box grows taller if 120dp plus the icon's height exceeds
            // the background's height.
            Image(painter = painterResource(id = R.drawable.top_content_present_icon), contentDescription = null,
                modifier = Modifier.padding(top = 120.dp))
        }

        // The ivory colour set on Text applies to the first part of the title; the span style
        // overrides it for the second part only.
        Text(
            buildAnnotatedString {
                append(stringResource(id = R.string.top_content_present_title_part_one))
                // The second part of the title is highlighted
                withStyle(SpanStyle(color = ColorPalette.colorAccent)) {
                    append(stringResource(id = R.string.Tops))
                }
            },
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp).align(Alignment.CenterHorizontally),
            fontSize = 28.sp, color = ColorPalette.colorIvory, fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        // The rows are inset 50dp on each side and separated by 22dp gaps.
        Column(
            modifier = Modifier.padding(horizontal = 50.dp).padding(top = 32.dp),
            verticalArrangement = Arrangement.spacedBy(22.dp)
        ) {
            // Rows appear in enum declaration order.
            for (item in TopPresentItem.values()) {
                presentItem(icon = item.icon, title = item.title)
            }
        }
    }
}

@Composable
fun presentItem(@DrawableRes icon: Int, @StringRes title: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The icon sits in a fixed 40dp box, so every title starts at the same horizontal offset
        // whatever the icon's own width.
        Box(
            modifier = Modifier.size(40.dp)
        ) {
            Image(painter = painterResource(id = icon), contentDescription = null,
            modifier = Modifier.align(Alignment.Center))
        }
        // Vertical centring lines the title up with the middle of the 40dp icon box.
        Text(stringResource(id = title), fontSize = 16.sp, color = ColorPalette.colorIvory,
            modifier = Modifier.align(Alignment.CenterVertically), fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start)
    }
}
