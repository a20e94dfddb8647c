/*
 * View model that holds a ConfigState and starts loading configuration into it as soon as it is
 * constructed.
 */
package com.quasavik.androidapp.ui.viewModels.configViewModel

import app.config.ConfigFetchUseCase
import app.config.RemoteConfigsController
import base.BaseViewModel
import config.ConfigLoadCoroutine
import config.ConfigState

class ConfigViewModel(
    val remoteConfigsUseCase: RemoteConfigsController,
    val configUseCase: ConfigFetchUseCase
): BaseViewModel() {
    val stateHolder = ConfigState()
    /** [stateHolder] as the withdrawal screen reads it. */
    val configStateHolder get() = stateHolder
    init {
        // This runs in init, so each instance launches its ConfigLoadCoroutine exactly once, bound
        // to this view model with a null second argument.
        app.viewmodel.ViewModelLauncher.launch(this, ConfigLoadCoroutine(this, null))
    }
}
