package com.quasavik.androidapp.ui.viewModels

import base.BaseViewModel
import app.prefs.DialogPreferences
import app.prefs.DialogStateStore

/**
 * A ViewModel for controlling dialog states and preferences.
 *
 * @param dialogPreferences The dialog preferences provider.
 */
class DialogsControllerViewModel(dialogPreferences: DialogPreferences) : BaseViewModel() {
    /**
     * The same DialogPreferences instance, seen only through the DialogStateStore type.
     */
    val dialogStateStore: DialogStateStore = dialogPreferences

    // Added for app.feed2's card handlers: the unfollow confirmation's "don't ask again" and the add-post sheet's
    // "find a creator" notice (`hasOpen` once the user asked not to see it again).
    val unfollowConfirmation = UnfollowConfirmation(dialogStateStore)
    val dialogsState = DialogsState(dialogStateStore)
    val eventBus = FillProfilePopup(dialogStateStore)

    /** The fill-profile popup's "don't ask again" ([events]), as its handlers (app.feed2.Dialogs*) read and set it. */
    class FillProfilePopup(private val store: DialogStateStore) {
        val events: Boolean get() = store.isProfileFilled()
        fun setLoading(value: Boolean) = store.setProfileFilled(value)
    }

    /** Whether unfollowing asks first; [disable] is the dialog's "don't ask again". */
    class UnfollowConfirmation(private val store: DialogStateStore) {
        fun isEnabled(): Boolean = store.isUnfollowDialog()
        fun disable() = store.resetUnfollowDialog()
    }

    /** The create-request notice's state: [hasOpen] once it was dismissed for good. */
    class DialogsState(private val store: DialogStateStore) {
        val hasOpen: Boolean get() = store.isCreateRequestFind()
        /** The fill-profile popup's "don't ask again", as its fill-in button's events carry it. */
        val openedDialogs: Boolean get() = store.isProfileFilled()
    }
}
