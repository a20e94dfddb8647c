package app.chat6

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.connections2.ConnectionWithUserResponse
import app.design.ColorPalette
import app.design.Dimensions
import app.user.UserResponse
import connections.TransactionDirection

/** The rows of the requests-with-a-user list (app.connections4.ConnectionsSectionContent). */
object MessageRows {
    /**
     * One request or chat: who sent it ([user]: a tap on the name calls [onUserClick]), its title and text, its state as
     * seen from [transactionDirection]; a tap on the row calls [onClick].
     */
    @Composable
    fun renderMessageItem(
        item: ConnectionWithUserResponse,
        user: UserResponse,
        onClick: () -> Unit,
        onUserClick: (TransactionDirection, UserResponse) -> Unit,
        transactionDirection: TransactionDirection,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier.fillMaxWidth().background(ColorPalette.cardBackground, Dimensions.roundedShape).clickable(onClick = onClick).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(user.name.orEmpty(), Modifier.clickable { onUserClick(transactionDirection, user) }, ColorPalette.colorWhite, 16.sp)
            item.title?.let { Text(it, color = ColorPalette.colorWhite, fontSize = 14.sp) }
            Text(item.displayName.orEmpty(), color = ColorPalette.colorWhite, fontSize = 14.sp)
            item.getRequestState(transactionDirection)?.let { Text(it.name, color = ColorPalette.colorWhite, fontSize = 12.sp) }
        }
    }

    /** One row as the design system's offer form (app.icons.OfferForm) previews it: [settings] is the user shown; taps do nothing. */
    @Composable
    fun renderMessageItem(connectionWithUserResponse: ConnectionWithUserResponse, settings: UserResponse, direction: TransactionDirection) =
        renderMessageItem(connectionWithUserResponse, settings, {}, { _, _ -> }, direction)
}
