package app.members

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banners.BannersResponse
import app.design.ColorPalette
import app.design.Dimensions

/** The membership editor's modes (membership3.MembershipFragment.EditMode), as the form names them. */
typealias EditMode = membership3.MembershipFragment.EditMode

/** The description field's edits: as the name field's (store the text, clear the error). */
typealias DescriptionTextHandler = SearchTextHandler

/** The form's members summary (active members, monthly price) in the call form it uses. */
object MembersSummary {
    @Composable
    fun Content(membership: BannersResponse, modifier: Modifier = Modifier) = app.members.Content(membership, modifier)
}

/** A section left empty or invalid: outlined in the error colour. */
fun Modifier.borderError(): Modifier = border(1.dp, ColorPalette.colorRose, Dimensions.spacing12)
