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
}
