/*
 * Lives in the library's own package so that code elsewhere can reach NotificationCompat.Builder's
 * package-private fields. Each accessor hands back the builder's field directly.
 */
package androidx.core.app

import android.app.Notification

/** The fields of NotificationCompat.Builder that notifications.NotificationBuilder reads and sets (package-private in the library). */
object NotificationBuilderFields {
    /**
     * Returns the builder's own Notification object, not a copy, so changes made to it affect this
     * builder.
     */
    @JvmStatic
    fun notification(builder: NotificationCompat.Builder): Notification = builder.mNotification

    @JvmStatic
    fun contentTitle(builder: NotificationCompat.Builder): CharSequence? = builder.mContentTitle

    @JvmStatic
    fun contentText(builder: NotificationCompat.Builder): CharSequence? = builder.mContentText

    @JvmStatic
    fun channelId(builder: NotificationCompat.Builder): String? = builder.mChannelId

    @JvmStatic
    fun contentIntent(builder: NotificationCompat.Builder): android.app.PendingIntent? = builder.mContentIntent

    /**
     * Delegates to the library's static limiter, which cuts text that is too long; null stays
     * null.
     */
    @JvmStatic
    fun limitLength(text: CharSequence?): CharSequence? = NotificationCompat.Builder.limitCharSequenceLength(text)
}
