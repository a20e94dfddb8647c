package com.quasavik.androidapp

import app.di.BaseApplication

/** The application class named in the manifest; BaseApplication joins the app's wiring. */
class App : BaseApplication()
