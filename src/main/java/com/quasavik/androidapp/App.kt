package com.quasavik.androidapp

import app.crash2.CrashReportHandler
import app.di.BaseApplication
import app.di.DiskCacheFactory
import app.di.MemoryCacheFactory
import coil.ImageLoader
import coil.ImageLoaderFactory
import diagnostics.AnrReportUploader

/**
 * The application class named in the manifest; BaseApplication joins the app's wiring. It starts the
 * crash and ANR reports and gives Coil its image loader with the app's caches.
 */
class App : BaseApplication(), ImageLoaderFactory {
    val appStateHolder = AppStateHolder()

    override fun onCreate() {
        instance = this
        registerActivityLifecycleCallbacks(appStateHolder)
        super.onCreate()
        CrashReportHandler.enable()
        AnrReportUploader.enable()
    }

    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this).memoryCache(MemoryCacheFactory(this)).diskCache(DiskCacheFactory(this)).build()

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }
}
