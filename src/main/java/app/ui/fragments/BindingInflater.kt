package app.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

/** A view binding's inflate function, as the report reasons screen (ProfileFragment) names its type. */
typealias BindingInflater<VB> = (LayoutInflater, ViewGroup?, Boolean) -> VB
