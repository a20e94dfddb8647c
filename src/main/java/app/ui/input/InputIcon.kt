package app.ui.input

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The icon InputText shows above a field: tinted with [color] while the field is selected. */
@Composable
fun InputIcon(iconRes: Int, color: Color, selected: Boolean) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = if (selected) color else LocalContentColor.current
    )
}
