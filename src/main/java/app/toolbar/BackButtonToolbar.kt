/*
 * Supplies a back-arrow toolbar with a title and a check icon; tapping the icon calls the save
 * callback. The second overload wraps a FontWeight in a TextStyle and forwards to the first, so
 * both overloads share one layout through MyToolbarWithBackButtonAndTittle.
 */
package app.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.quasavik.androidapp.R
import app.ui.icons.IconImage
import app.ui.loading.createRoundClickable

@Composable
fun BackButtonToolbar(
    onBackPressed: () -> Unit,
    title: String,
    titleStyle: TextStyle? = null,
    onSaveClick: () -> Unit
) {
    // A null titleStyle is passed through unchanged.
    MyToolbarWithBackButtonAndTittle(
        onBackPressed = onBackPressed,
        title = title,
        titleStyle = titleStyle,
        centerContent = {
            IconImage.drawIcon(
                iconRes = R.drawable.ic_check_24dp,
                modifier = Modifier.createRoundClickable { onSaveClick() }
            )
        }
    )
}

/** The toolbar as the add-benefit screen (app.membership4) calls it: [title] in [fontWeight], [onAction] its save. */
@Composable
fun BackButtonToolbar(onBack: () -> Unit, title: String, fontWeight: androidx.compose.ui.text.font.FontWeight, onAction: () -> Unit) =
    BackButtonToolbar(onBack, title, TextStyle(fontWeight = fontWeight), onAction)
