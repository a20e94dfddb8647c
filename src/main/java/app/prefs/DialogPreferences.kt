/*
 * Implements DialogStateStore by keeping each boolean flag under its own key in the private
 * SharedPreferences file "MyDialogsPrefs". Each getter reads its key with a fixed default, and
 * each setter writes through apply(). The write is saved in the background, but later reads in
 * this process see the new value at once.
 */
package app.prefs

import android.content.Context

/*
 * DialogPreferences
 *
 * Данный класс реализует
 * интерфейс **DialogStateStore**
 *
 * */
class DialogPreferences(
    private val context: Context
) : DialogStateStore {
    /**
     * Lazy, so the preferences file is only opened on the first flag read or write, not when the
     * object is built.
     */
    private val prefs by lazy {
        context.getSharedPreferences("MyDialogsPrefs", Context.MODE_PRIVATE)
    }
    override fun isProfileFilled(): Boolean =
        prefs.getBoolean("PREF_KEY_IS_PROFILE_FILLED", false)

    override fun setProfileFilled(value: Boolean) {
        prefs.edit().putBoolean("PREF_KEY_IS_PROFILE_FILLED", value).apply()
    }

    override fun isSendMessage(): Boolean =
        prefs.getBoolean("PREF_KEY_SEND_MESSAGE", false)

    override fun setSendMessage(value: Boolean) {
        prefs.edit().putBoolean("PREF_KEY_SEND_MESSAGE", value).apply()
    }

    override fun isCreateRequestFind(): Boolean =
        prefs.getBoolean("PREF_CREATE_REQUEST_FIND", false)

    override fun setCreateRequestFind(value: Boolean) {
        prefs.edit().putBoolean("PREF_CREATE_REQUEST_FIND", value).apply()
    }

    override fun isSelfPostPublish(): Boolean =
        prefs.getBoolean("PREF_KEY_SELF_POST_PUBLISH", false)

    override fun setSelfPostPublish(value: Boolean) {
        prefs.edit().putBoolean("PREF_KEY_SELF_POST_PUBLISH", value).apply()
    }

    /**
     * There is no setter for this flag, and this only ever writes false, so once reset it stays
     * off until clearAll removes the key.
     */
    override fun resetUnfollowDialog() {
        prefs.edit().putBoolean("PREF_UNFOLLOW_DIALOG", false).apply()
    }

    /**
     * Unlike every other flag here, this one defaults to true, so the dialog counts as enabled
     * until resetUnfollowDialog runs.
     */
    override fun isUnfollowDialog(): Boolean =
        prefs.getBoolean("PREF_UNFOLLOW_DIALOG", true)

    override fun isCancelRequest(): Boolean  =
        prefs.getBoolean("PREF_KEY_CANCEL_REQUEST", false)

    override fun setCancelRequest(value: Boolean) {
        prefs.edit().putBoolean("PREF_KEY_CANCEL_REQUEST", value).apply()
    }

    override fun isSendMediaRequest(): Boolean =
        prefs.getBoolean("PREF_KEY_SEND_MEDIA_REQUEST", false)

    override fun setSendMediaRequest(value: Boolean) {
        prefs.edit().putBoolean("PREF_KEY_SEND_MEDIA_REQUEST", value).apply()
    }

    /**
     * Removes every key in the file, so each flag returns to its getter's default: false for all
     * except isUnfollowDialog, which reads true again.
     */
    override fun clearAll() {
        prefs.edit().clear().apply()
    }
}
