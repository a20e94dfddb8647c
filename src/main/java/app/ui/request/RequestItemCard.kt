package app.ui.request

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.design.Dimensions
import app.media2.MediaResponseItem
import app.user.UserResponse
import attachment.AttachmentResponse

/**
 * The request on its screen: who asked (a tap opens them), the request's text (a tap on it copies it through
 * [onLinkClick]) and its reference files (a tap opens one). Its place is reported for the tip shown under it.
 */
@Composable
fun RequestItemCard(
    cardItem: MediaResponseItem,
    onLinkClick: (String) -> Unit,
    isTipVisible: State<Boolean>,
    onAttachmentClick: (AttachmentResponse) -> Unit,
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
    onUserClick: (UserResponse) -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().background(ColorPalette.cardBackground, Dimensions.roundedShape).padding(16.dp).onGloballyPositioned(onGloballyPositioned),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val user = cardItem.creator
        Text("${user.userInfo.firstName} ${user.userInfo.lastName}".trim(), Modifier.clickable { onUserClick(user) },
            color = ColorPalette.colorWhite)
        val message = cardItem.request?.getMessage().orEmpty()
        Text(message, Modifier.clickable { onLinkClick(message) }, color = ColorPalette.colorWhite)
        cardItem.request?.getReferences().orEmpty().forEach { file ->
            Text(file.urls.getBestUrl().substringAfterLast('/'), Modifier.clickable { onAttachmentClick(file) }, color = ColorPalette.colorBlue)
        }
    }
}
