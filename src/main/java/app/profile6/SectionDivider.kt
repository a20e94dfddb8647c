/*
 * Builds a row-scoped composable drawing a small ivory marker only when the profile has a social
 * network entry.
 */
package app.profile6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.Dimensions
import app.design.ColorPalette.colorIvory
import app.user.UserResponse

fun sectionDivider(
    profile: UserResponse?
): @Composable RowScope.() -> Unit = {
    profile?.let { u ->
        if (u.socialNetworkList.isNotEmpty()) {
            // An 8dp box filled with colorIvory in the Dimensions.spacing8 shape, centred
            // vertically; a null profile or empty socialNetworkList adds nothing to the row.
            Box(
                modifier = Modifier
                    .background(
                        colorIvory,
                        Dimensions.spacing8
                    )
                    .size(8.dp)
                    .align(Alignment.CenterVertically)
            )
        }
    }
}
