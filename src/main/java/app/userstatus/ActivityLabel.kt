/*
 * Pairs each user activity state with a string resource and a display color. toText resolves the
 * resource through the given Context. LastSeen is the only case that passes an argument: its
 * stored time goes through dateFromSeconds, then through the given formatter, into the string.
 * getText only forwards to toText.
 */
package app.userstatus

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.design.ColorPalette
import app.ui.requestcards.dateFromSeconds
import com.quasavik.androidapp.R
import java.text.SimpleDateFormat

sealed class ActivityLabel(
    val textRes: Int,
    val color: Color
) {
    object Online : ActivityLabel(R.string.online, ColorPalette.colorNavy)
    class LastSeen(val lastSeenMillis: Long) :
        ActivityLabel(R.string.last_seen, ColorPalette.colorRed)

    object AccountDeleted : ActivityLabel(R.string.account_deleted, ColorPalette.colorRed)

    /** No label: the profile header shows nothing for it. */
    object Hidden : ActivityLabel(0, Color.Unspecified)

    /** [toText] under the name the profile header calls it by. */
    fun getText(dateFormatter: SimpleDateFormat, context: Context): String = toText(dateFormatter, context)

    fun toText(dateFormatter: SimpleDateFormat, context: Context): String =
        when (this) {
            is LastSeen -> context.getString(
                textRes,
                dateFormatter.format(dateFromSeconds(lastSeenMillis))
            )

            else -> context.getString(textRes)
        }
}
