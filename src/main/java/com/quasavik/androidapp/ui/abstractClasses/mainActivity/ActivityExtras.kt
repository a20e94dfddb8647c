package com.quasavik.androidapp.ui.abstractClasses.mainActivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** The scrambled name the activity's view-model lazies call: the activity's default creation extras. */
internal fun ComponentActivity.h(): CreationExtras = defaultViewModelCreationExtras
