/*
 * Lays out the attach-file prompt: a 20dp icon followed by a localized white label, both centred
 * vertically inside a Row that takes the caller's modifier. Nothing here handles clicks, so any
 * click behaviour or sizing must come through that modifier.
 */
package app.attachfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import com.quasavik.androidapp.R

@Composable
fun AttachFileRow(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
    ) {
        // The null content description leaves the icon undescribed for accessibility, so the text
        // label carries the meaning.
        Image(
            painter = painterResource(R.drawable.ic_attach_file),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(20.dp)
        )
        Text(
            text = stringResource(R.string.attach_file),
            modifier = Modifier
                .padding(start = 8.dp)
                .align(Alignment.CenterVertically),
            color = ColorPalette.colorWhite,
            fontSize = 13.sp
        )
    }
}
