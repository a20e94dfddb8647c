/*
 * Lays out one notification row: an optional icon, then a title and description column that takes
 * the spare width, then a right-aligned column with the date over an optional badge.
 */
package notification.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import notification.NotificationItemData
import java.text.SimpleDateFormat
import java.util.Locale

/** One notification of the history: its type's icon (40 dp where the type sets no size), title, description, badge and date. */
@Composable
fun HistoryItem(item: NotificationItemData) {
    Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
        // A notification with no type draws no icon; the type's throttle, when set, replaces the
        // 40 dp size.
        item.notificationType?.let { Image(painterResource(it.iconRes), null, Modifier.size(it.throttle ?: 40.dp)) }
        // Weighted children are measured after the rest, so the date column keeps its full width
        // and the text column gets what remains.
        Column(Modifier.weight(1f)) {
            Text(item.title)
            Text(item.description)
        }
        Column(horizontalAlignment = Alignment.End) {
            // A new formatter is built on each recomposition, in the device's default locale,
            // giving day.month.year with 24-hour time.
            Text(item.formatCreatedAt(SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())))
            // An empty badge adds no line.
            if (item.additionalBadge.isNotEmpty()) Text(item.additionalBadge)
        }
    }
}
