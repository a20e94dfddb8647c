/*
 * Draws a follow button for a user card. The label comes from FollowButtonContent for the given
 * follow state, inside a 32 dp, bordered Material button coloured from the shared palette.
 */
package app.membership

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.usercard.FollowButtonContent
import app.ui.usercard.FollowState

/** The profile header's follow button: [FollowButtonContent] for [state] in the bordered button of the user cards. */
@Composable
fun FollowButton(state: FollowState, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The 12 dp horizontal content padding replaces Material's default button padding.
    Button(
        onClick = onClick,
        modifier = modifier.height(32.dp),
        shape = Dimensions.spacing8,
        border = BorderStroke(1.dp, SolidColor(ColorPalette.buttonBorder)),
        colors = ButtonDefaults.buttonColors(backgroundColor = ColorPalette.buttonBackground),
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        // rememberUpdatedState keeps one State object across recompositions and always holds the
        // latest state passed in.
        FollowButtonContent(rememberUpdatedState(state))
    }
}
