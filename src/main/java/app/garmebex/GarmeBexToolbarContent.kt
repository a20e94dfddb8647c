package app.garmebex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.ui.loading.clickableWithoutRipple
import com.quasavik.androidapp.R

/**
 * Draws the toolbar's Save action as silver 16sp text that calls the fragment's onSaveClick when
 * tapped.
 */
class GarmeBexToolbarContent(private val fragment: ProfileFragment) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // The label itself is the tap target and shows no ripple; all save handling is left to the
        // fragment.
        Text(
            text = stringResource(R.string.save),
            modifier = Modifier.clickableWithoutRipple { fragment.onSaveClick() },
            color = ColorPalette.colorSilver,
            fontSize = 16.sp,
            fontWeight = y1.z_2.G
        )
    }
}
