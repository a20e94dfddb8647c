package app.ui.requestcards

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val LOCALE: Locale = Locale.ENGLISH

/**
 * Joda reads a null date as the current time.
 */
fun addDays(days: Int, date: Date?): Date {
    return DateTime(date).plusDays(days).toDate()
}
/**
 * Counts whole days only: 47 hours give 1, and an earlier date gives a negative count.
 */
fun daysBetween(from: Date?, date: Date): Int {
    val fromDate = DateTime(from)
    val toDate = DateTime(date)
    return Days.daysBetween(fromDate, toDate).days
}
fun hoursBetween(from: Date?, date: Date): Int {
    val fromDate = DateTime(from)
    val toDate = DateTime(date)
    return Hours.hoursBetween(fromDate, toDate).hours
}

/**
 * Seconds are scaled to milliseconds, so 90 becomes 90000.
 */
fun dateFromSeconds(dateSeconds: Long): Date {
    return Date(dateSeconds * 1000)
}
fun formatDate(dateFormatter: SimpleDateFormat, dateSeconds: Long): String {
    return dateFormatter.format(dateFromSeconds(dateSeconds))
}

/** A server time in seconds as a Date. */
fun Long.createDate(): Date = dateFromSeconds(this)

/** Receiver form of [formatDate], as BalanceHistoryItemResponse calls it. */
@JvmName("formatDateWith")
fun SimpleDateFormat.formatDate(dateSeconds: Long): String = formatDate(this, dateSeconds)

/** Property form of [dateFromSeconds], as ContestBanner reads a contest's end. */
val Long.dateFromSeconds: Date get() = dateFromSeconds(this)
