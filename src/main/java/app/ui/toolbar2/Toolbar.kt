/*
 * Composes a toolbar with a back button at the start, the logo in the centre and an optional
 * clickable title at the end.
 */
package app.ui.toolbar2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.resources.StringResource
import app.text.StyledText
import app.toolbar.MyToolbar
import app.ui.icons.IconImage
import app.ui.loading.clickableWithoutRipple
import app.ui.common.backButton as BackButton
import com.quasavik.androidapp.R

/**
 * title is a string resource id; null leaves the title out.
 */
@Composable
fun LogoToolbar(
    title: Int?,
    onTitleClick: (() -> Unit)?,
    onBackClick: () -> Unit
){
    MyToolbar {
        // Keyed on the lambda, so the wrapper is recreated only when the caller passes a different
        // onBackClick.
        val backClick = remember(onBackClick) { ActionWrapper(onBackClick) }
        BackButton(modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 16.dp), onClick = backClick)
        IconImage(
            R.drawable.logo,
            modifier = Modifier.align(Alignment.Center).size(44.dp)
        )
        // The title stays clickable even when onTitleClick is null, and a tap then does nothing.
        // Because clickable comes before padding, the tap area includes the padding.
        if (title!=null) StyledText(
            text = StringResource.fromRes(title),
            color = ColorPalette.colorIvory,
            fontSize = 16.sp,
            fontWeight = y1.z_2.G,
            modifier = Modifier.align(Alignment.CenterEnd)
                .clickableWithoutRipple(remember(onTitleClick) { NullableActionWrapper(onTitleClick) })
                .padding(horizontal = 16.dp)
        )
    }

}
