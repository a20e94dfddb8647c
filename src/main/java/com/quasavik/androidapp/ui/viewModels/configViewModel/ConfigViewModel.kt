package com.quasavik.androidapp.ui.viewModels.configViewModel

import app.config.ConfigFetchUseCase
import app.config.RemoteConfigsController
import yr.BaseViewModel
import config.ConfigLoadCoroutine
import config.StateHolder

class ConfigViewModel(
    val remoteConfigsControllerUseCase: RemoteConfigsController,
    val configUseCase: ConfigFetchUseCase
): BaseViewModel() {
    val stateHolder = StateHolder(null)
    /**
     * Property initializers run in declaration order, so stateHolder already exists when this
     * block hands the instance to ConfigLoadCoroutine.
     */
    init {
        q4.a_2.J(this, ConfigLoadCoroutine(this, null))
    }
}
