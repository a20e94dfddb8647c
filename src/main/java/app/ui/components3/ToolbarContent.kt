/*
 * Draws a toolbar inside MyToolbar with three children placed by alignment: a back button at the
 * start, a title label in the center and a help icon at the end. Each child passes its click to
 * the matching caller callback, and the composable keeps no state of its own.
 */
package app.ui.components3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.toolbar.MyToolbar
import app.ui.common.backButton
import app.ui.common.styledLabel
import app.ui.icons.IconImage
import app.ui.loading.createRoundClickable
import com.quasavik.androidapp.R

@Composable
fun ToolbarContent(
    onBackClick: () -> Unit,
    title: String,
    onHelpClick: () -> Unit
) {
    MyToolbar {

        backButton(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 16.dp),

            onClick = { onBackClick() }
        )


        // The 42dp horizontal padding on each side keeps the label's area narrower than the 16dp
        // insets used by the side controls.
        styledLabel(
            text = title,
            fontWeight = y1.z_2.G,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 42.dp, vertical = 10.dp)
        )


        IconImage.drawIcon(

            iconRes = R.drawable.ic_question,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
                .createRoundClickable(
                    onClick = { onHelpClick() }
                )
        )
    }
}
