/*
 * Builds the content of a confirmation dialog for deleting a post: a bold title, a smaller
 * explanatory line, and a 40dp row with cancel and delete buttons. The strings for the two texts
 * are written inline, while the button labels come from string resources. The composable keeps no
 * state; each button only calls the lambda passed to show, so the caller decides when the dialog
 * closes and performs the deletion.
 */
package app.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.state.ButtonConfig
import com.quasavik.androidapp.R
import app.content.Button
import app.resources.StringResource
import app.design.ColorPalette
import exoplayer.Style

object DeletePostDialog {
    @Composable
    fun show(onCancelClick: () -> Unit, onDeleteClick: () -> Unit) {
        Column {
            // Only the text box is centered in the Column; with no textAlign, lines of the title
            // that wrap use the default alignment.
            Text(
                text = "Are you sure to delete this post?",
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp,
                color = ColorPalette.colorWhite,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )

            // The 14dp start and end padding narrows the space this line can use, so it wraps
            // before the Column's edges, and textAlign centers the wrapped lines.
            Text(
                text = "It will be impossible to restore it.",
                fontSize = 14.sp,
                color = ColorPalette.colorWhite,
                modifier = Modifier.padding(top = 12.dp, start = 14.dp, end = 14.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center
            )

            // The row is 40dp tall and starts 28dp below the explanatory line, with 11dp only
            // between the buttons.
            Row(
                horizontalArrangement = Arrangement.spacedBy(11.dp),
                modifier = Modifier.padding(top = 28.dp).height(40.dp)
            ) {
                // Cancel pairs the close config with the Regular style, so it reads lighter than
                // the Bold delete button.
                Button(text = StringResource.of(R.string.cancel),
                    config = ButtonConfig.TextButtonConfig.CloseTextButtonConfig.instance,
                    modifier = Modifier.weight(1f),
                    style = Style.StyleSpec.Regular, onClick = { onCancelClick() })

                // No config is passed, so delete uses Button's default config; weight(1f) gives it
                // the same width as cancel.
                Button(text = StringResource.of(R.string.delete),
                    modifier = Modifier.weight(1f),
                    style = Style.StyleSpec.Bold, onClick = { onDeleteClick() })
            }
        }
    }
}
