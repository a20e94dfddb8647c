package app.ui.requestcards

import java.text.SimpleDateFormat

/**
 * The fixed English locale keeps month names the same on every device.
 */
enum class DateFormatType(val formatter: SimpleDateFormat) {
    History(SimpleDateFormat("MMM dd, yy", LOCALE)),
    MessageInChat(SimpleDateFormat("HH:mm", LOCALE)),
    Simple(SimpleDateFormat("dd.MM.yy", LOCALE)),
    /**
     * K is the 0–11 hour, so 12:05 PM prints as 0:05 PM.
     */
    ConnectionsUserInToolbar(SimpleDateFormat("MMM d 'at' K:mm a", LOCALE)),
    RequestCardDate(SimpleDateFormat("MMM d, yyyy, HH:mm", LOCALE)),
    CommentMonth(SimpleDateFormat("MMM d", LOCALE)),
    MonthDayYearTime(SimpleDateFormat("MMM d yyyy, HH:mm", LOCALE));

    /** [formatter] under the name the membership screens read it by. */
    val dateFormat get() = formatter
    /** [formatter] as the card's date row passes it. */
    val pattern: SimpleDateFormat get() = formatter
    /** [formatter] as the profile header passes it to its label's text. */
    val key: SimpleDateFormat get() = formatter
}
