/*
 * Builds a row-scoped composable that shows the profile's tokenBalance, passed through cu.k_2.k,
 * as ivory 16sp text centred vertically; nothing is drawn when profile is null.
 */
package app.profile6

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.design.ColorPalette.colorIvory
import app.user.UserResponse

fun profileNameLabel(
    profile: UserResponse?
): @Composable RowScope.() -> Unit = {
    profile?.let {
        Text(
            text = cu.k_2.k(it.tokenBalance),
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = colorIvory,
            fontSize = 16.sp
        )
    }
}
