package app.membership4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.icons.IconImage
import com.quasavik.androidapp.R

/**
 * A benefit as a chip: [text], tapped for [action] (none: not clickable); [onIconClick] adds a close icon that runs it.
 * The add-benefit screen's ideas and the membership form's benefits (deleted by a tap while they may be) are drawn so.
 */
@Composable
fun ActionChip(text: String, action: (() -> Unit)?, onIconClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .background(ColorPalette.colorIndigo, Dimensions.spacing12)
            .let { if (action != null) it.clickable { action() } else it }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = ColorPalette.colorWhite, fontSize = 15.sp)
        if (onIconClick != null) {
            IconImage.drawIcon(R.drawable.ic_close, modifier = Modifier.size(16.dp).clickable { onIconClick() })
        }
    }
}
