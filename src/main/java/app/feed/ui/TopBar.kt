/*
 * Top bar for adding posts. A full-width row spreads the titled logo and a plus icon evenly across
 * it and centres them vertically. Only the plus icon handles taps, and each tap calls
 * addNewPostClick.
 */
package app.feed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.icons.IconImage
import app.ui.loading.createRoundClickable
import com.quasavik.androidapp.R

@Composable
fun AddPostTopBar(addNewPostClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo gets a bare Modifier, so it takes no clicks.
        IconImage.drawIcon(
            R.drawable.logo_with_title,
            modifier = Modifier,
        )
        IconImage.drawIcon(
            R.drawable.ic_plus_in_rectangle,
            modifier = Modifier.createRoundClickable { addNewPostClick() }
        )
    }
}
