/*
 * Renders one help step as a row. The step's icon sits on the left, centred vertically, and a
 * column on the right holds the title above a smaller description.
 */
package app.help

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import y1.z_2

@Composable
fun HelpStepItem(item: HelpStep) {
    Row {
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // the title and description text carry the meaning.
        Image(
            painter = painterResource(id = item.iconRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        // The start padding keeps 16dp between the icon and the text.
        Column(modifier = Modifier.padding(start = 16.dp)) {
            Text(item.title, color = ColorPalette.colorWhite, fontSize = 16.sp, fontWeight = z_2.G)
            // The top padding leaves a 4dp gap below the title.
            Text(
                item.description,
                modifier = Modifier.padding(top = 4.dp),
                color = ColorPalette.colorRed,
                fontSize = 13.sp
            )
        }
    }
}
