/*
 * Builds a toolbar with a back arrow, the title (an empty string when title is null) and a more
 * icon at the end, whose round click runs makeRequestFeedPublicAction.
 */
package app.auth.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.toolbar.MyToolbarWithBackButtonAndTittle
import app.ui.icons.IconImage
import app.ui.loading.createRoundClickable
import com.quasavik.androidapp.R

/** A card screen's toolbar: back, the title (the card's creator), and the card's settings (the post actions). */
@Composable
fun ProfileHeader(title: String?, onBackPressed: () -> Unit, makeRequestFeedPublicAction: () -> Unit) {
    // The icon is passed through centerContent and aligns itself to the end with 16dp end padding.
    MyToolbarWithBackButtonAndTittle(onBackPressed = onBackPressed, title = title.orEmpty(), centerContent = {
        IconImage.drawIcon(
            iconRes = R.drawable.ic_more,
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp).createRoundClickable { makeRequestFeedPublicAction() }
        )
    })
}
