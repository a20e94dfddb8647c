package app.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.quasavik.androidapp.R
import app.ui.icons.IconImage
import app.ui.loading.createRoundClickable

/**
 * Adds a check icon as the centre content; tapping it calls onSaveClick. A null titleStyle is
 * passed through unchanged.
 */
@Composable
fun BackButtonToolbar(
    onBackPressed: () -> Unit,
    title: String,
    titleStyle: TextStyle? = null,
    onSaveClick: () -> Unit
) {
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
