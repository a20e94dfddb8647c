/** The publish-post screen's toolbar: back, a title, and the publish button, a spinner while publishing. */
package app.toolbar

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.ui.loading.clickableWithoutRipple
import app.ui.state.ActiveState
import com.quasavik.androidapp.R

/**
 * The trailing lambda fills the end slot of the Box-scoped overload. It is the only overload that
 * fits, because the row-action overload needs a font weight argument.
 */
@Composable
fun PublishTopBar(title: String, onBackPressed: () -> Unit, onPublishClick: () -> Unit, state: State<ActiveState>) {
    MyToolbarWithBackButtonAndTittle(onBackPressed, title) {
        // Only ActiveState.LOADING swaps in the spinner; every other state shows the publish
        // label.
        if (state.value == ActiveState.LOADING) {
            // A 20dp ivory spinner with a 2dp stroke takes the label's place while publishing.
            CircularProgressIndicator(Modifier.size(20.dp), color = ColorPalette.colorIvory, strokeWidth = 2.dp)
        } else {
            // A tap on the label calls onPublishClick, with no ripple drawn.
            Text(
                text = stringResource(R.string.publish),
                color = ColorPalette.colorIvory,
                fontSize = 17.sp,
                modifier = Modifier.clickableWithoutRipple(onPublishClick)
            )
        }
    }
}
