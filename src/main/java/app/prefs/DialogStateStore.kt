/*
 * Declares paired read and write operations for boolean flags that record which dialog-related
 * user actions have already happened.
 */
package app.prefs

/**
 * DialogStateStore
 *
 * Список действий, за которыми
 * нужно следить
 * */
interface DialogStateStore {
    fun isProfileFilled(): Boolean
    fun setProfileFilled(value: Boolean)

    fun isSendMessage(): Boolean
    fun setSendMessage(value: Boolean)
    fun isCreateRequestFind(): Boolean

    fun setCreateRequestFind(value: Boolean)
    fun isSelfPostPublish(): Boolean

    fun setSelfPostPublish(value: Boolean)

    /**
     * The unfollow flag is the exception: it can only be reset here, never set to an arbitrary
     * value.
     */
    fun resetUnfollowDialog()
    fun isUnfollowDialog(): Boolean

    fun isCancelRequest(): Boolean
    fun setCancelRequest(value: Boolean)

    fun isSendMediaRequest(): Boolean
    fun setSendMediaRequest(value: Boolean)

    fun clearAll()
}
