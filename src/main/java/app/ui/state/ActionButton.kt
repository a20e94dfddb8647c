/*
 * Draws a button labelled from a string resource; callers give the click handler and may override
 * the label and modifier.
 */
package app.ui.state

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions
import com.quasavik.androidapp.R
import y1.z_2

/**
 * The label defaults to R.string.cool; modifier is passed only to the Button, so it applies to the
 * whole button.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    @StringRes labelRes: Int = R.string.cool,
    modifier: Modifier = Modifier
) {
    // The background is fixed to ColorPalette.colorLightBlue, with 16dp horizontal and 12dp
    // vertical padding around the label.
    Button(
        onClick = onClick,
        shape = Dimensions.spacing8,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ColorPalette.colorLightBlue
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        modifier = modifier
    ) {
        // The text is resolved from labelRes during composition and drawn at 13sp in
        // ColorPalette.colorWhite.
        Text(
            text = stringResource(labelRes),
            fontSize = 13.sp,
            fontWeight = z_2.G,
            color = ColorPalette.colorWhite
        )
    }
}
