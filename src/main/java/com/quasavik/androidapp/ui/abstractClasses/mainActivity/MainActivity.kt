package com.quasavik.androidapp.ui.abstractClasses.mainActivity

import app.fragment.BaseBannerActivity

/** The app's one activity: hosts the screens (fragments) in R.id.fragmentContainer. */
class MainActivity : BaseBannerActivity() {
    override fun initViews() {
    }
}
