/*
 * Shows a stateless information panel with an icon followed by two centered texts, a 16sp line and
 * a smaller 13sp explanation. It takes no callbacks, so any dismiss action must come from the
 * surrounding container.
 */
package app.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.text.UiText
import app.text.showStyledText
import app.ui.icons.IconImage
import com.quasavik.androidapp.R

@Composable
fun NoSocialsInfoContent() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the drawable is passed, so the icon's size and scaling come from drawIcon's
        // defaults.
        IconImage.drawIcon(R.drawable.ic_no_socials_accounts_info)
        showStyledText(
            text = UiText.fromResource(
                R.string.if_checked_will_be_hidden
            ),
            color = ColorPalette.textPrimary,
            fontSize = 16.sp,
            fontWeight = y1.z_2.G,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 24.dp)
        )
        // Only this text has a 13dp horizontal inset, so it wraps narrower than the line above it.
        // Top padding is added first, then the side padding.
        showStyledText(
            text = UiText.fromResource(
                R.string.this_will_forbid_creator
            ),
            color = ColorPalette.textPrimary,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 13.dp)
        )
    }
}
