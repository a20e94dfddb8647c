/*
 * Builds a row-scoped composable showing the size of the profile's items list as amber 16sp
 * digits, centred vertically.
 */
package app.profile6

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.design.ColorPalette.colorAmber
import app.user.UserResponse

fun itemCountLabel(
    profile: UserResponse?
): @Composable RowScope.() -> Unit = {
    profile?.let { u ->
        if(u.items.isNotEmpty()) {
            // Skipped when profile is null or items is empty, so 0 never shows; three items render
            // as 3.
            Text(
                text = u.items.size.toString(),
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                color = colorAmber,
                fontSize = 16.sp
            )
        }
    }
}
