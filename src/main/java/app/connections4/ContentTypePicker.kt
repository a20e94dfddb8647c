/*
 * Renders a content-type filter menu: a heading, a divider, then one clickable row for each
 * ChatType constant. ContentTypePicker builds the list and ContentTypeItem draws each row. A tap
 * passes the matching ChatType back through onItemClick, and no selection state is kept here.
 */
package app.connections4

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.chat.type.ChatType
import app.design.ColorPalette

/**
 * Rows follow the order of ChatType.values(), which is the enum's declaration order, because no
 * sorting is applied before the loop.
 */
@Composable
fun ContentTypePicker(onItemClick: (ChatType) -> Unit) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.filter_by),
            modifier = Modifier.padding(horizontal = 16.dp).padding(vertical = 16.dp),
            color = ColorPalette.colorGray,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
        )

        Divider(color = ColorPalette.colorWhite, thickness = 0.5.dp)

        // values() allocates a fresh array on every recomposition. An empty enum would leave only
        // the heading and divider.
        val sortedValues = ChatType.values()
        for (chatType in sortedValues) {
            app.connections4.ContentTypeItem(
                iconRes = chatType.iconRes,
                labelRes = chatType.labelRes,
                onClick = {
                    onItemClick(chatType)
                }
            )
        }
    }
}


/**
 * Draws a full-width row 44dp tall with the icon and label 12dp apart and centred vertically.
 * clickable comes before padding in the chain, so the whole row, including its 16dp side insets,
 * responds to taps.
 */
@Composable
fun ContentTypeItem(@DrawableRes iconRes: Int, @StringRes labelRes: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
        )
        Text(
            text = stringResource(id = labelRes),
            modifier = Modifier,
            color = ColorPalette.colorRose,
            fontSize = 17.sp,
        )
    }
}
