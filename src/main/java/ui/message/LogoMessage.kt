/*
 * Draws a message as a chip: the app logo followed by the message text, on the shaped message
 * background.
 */
package ui.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions as ShapePalette
import app.message.MessageResponse
import com.quasavik.androidapp.R

@Composable
fun showLogoWithMessage(message: MessageResponse) {
    // background comes before padding, so the coloured shape also covers the 8.dp inset, and the
    // logo and text sit inside it.
    Row(
        modifier = Modifier
            .background(ColorPalette.colorMessageBackground, ShapePalette.shapeMessage)
            .padding(8.dp),
    ) {
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = null
        )
        // The 8.dp start padding is the only gap between the logo and the text.
        Text(
            text = message.getText(),
            modifier = Modifier.padding(
                start = 8.dp
            ),
            color = ColorPalette.colorWhite,
            fontSize = 11.sp,
        )
    }
}
