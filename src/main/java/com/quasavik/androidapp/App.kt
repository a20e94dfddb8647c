package com.quasavik.androidapp

import app.di.BaseApplication

/** The application class named in the manifest; BaseApplication joins the app's wiring. */
class App : BaseApplication() {
    val appStateHolder = AppStateHolder()

    override fun onCreate() {
        instance = this
        registerActivityLifecycleCallbacks(appStateHolder)
        super.onCreate()
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }
}
