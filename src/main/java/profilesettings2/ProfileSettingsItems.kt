/*
 * Draws one tappable fill-profile row for each call: the section's title and an optional one-line
 * summary on the left, and a done or add label on the right.
 */
package profilesettings2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import com.quasavik.androidapp.R

/** The fill-profile prompt's rows (app.ui.userlist.UserTabs). */
object ProfileSettingsItems {
    /** One [section]: its title and [summaryText], marked done when [isFilled]; a tap goes to [onClick]. */
    @Composable
    fun profileSettingsItem(isFilled: Boolean, summaryText: String, section: ProfileSection, onClick: () -> Unit) {
        // The whole row is the tap target, not only the label.
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the text column only the width the status label leaves, so long
            // text does not push the label out.
            Column(Modifier.weight(1f)) {
                Text(stringResource(section.titleRes), color = ColorPalette.colorWhite, fontSize = 16.sp)
                // A blank summary adds no line; a long summary is cut to one line.
                if (summaryText.isNotBlank()) Text(summaryText, color = ColorPalette.colorGray, fontSize = 13.sp, maxLines = 1)
            }
            // isFilled picks both the string and its colour: white "done" when filled, red "add"
            // otherwise.
            Text(stringResource(if (isFilled) R.string.done else R.string.add_with_plus), color = if (isFilled) ColorPalette.colorWhite else ColorPalette.colorRed,
                fontSize = 14.sp, modifier = Modifier.padding(start = 12.dp))
        }
    }
}
