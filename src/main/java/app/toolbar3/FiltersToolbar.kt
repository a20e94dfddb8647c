/*
 * Builds the filters screen toolbar from MyToolbarWithBackButtonAndTittle, with a back action and
 * the filters string as its title. A "reset all" text action is shown only when the caller asks
 * for it.
 */
package app.toolbar3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui.loading.clickableWithRipple as simpleClickable
import app.design.ColorPalette.colorIvory
import app.toolbar.MyToolbarWithBackButtonAndTittle
import com.quasavik.androidapp.R

@Composable
public fun FiltersToolbar(
    onBackClick: () -> Unit = {},
    showReset: Boolean = false,
    onResetClick: () -> Unit = {},
) {
    MyToolbarWithBackButtonAndTittle(onBackClick, stringResource(R.string.filters)) {
        // When showReset is false, the text is not composed at all, so nothing is drawn and there
        // is no click target.
        if (showReset) {
            Text(
                text = stringResource(R.string.reset_all),
                modifier = Modifier.simpleClickable { onResetClick() },
                color = colorIvory,
                fontSize = 17.sp
            )
        }
    }
}
