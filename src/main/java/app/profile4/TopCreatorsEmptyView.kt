/*
 * Shows the empty state of a top-creators list: an icon, then a title and a description loaded
 * from string resources. They are stacked in a column that fills the space it is given and centers
 * each child horizontally.
 */
package app.profile4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.ui.icons.IconImage as drawIcon
import app.text.UiText
import app.text.showStyledText
import com.quasavik.androidapp.R

@Composable
fun TopCreatorsEmptyView(
    modifier: Modifier
) {
    // No vertical arrangement is set, so the items stack from the top rather than being centered
    // vertically.
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        drawIcon(R.drawable.image_top_creators_empty)

        // The 24dp top padding here and the 12dp on the description set the gaps between the three
        // items.
        showStyledText(
            text = UiText.fromResource(R.string.top_creators_empty_view_title),
            color = ColorPalette.colorWhite,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 24.dp)
        )

        showStyledText(
            text = UiText.fromResource(R.string.top_creators_empty_view_desc),
            color = ColorPalette.colorRed,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 12.dp)
        )
    }
}
