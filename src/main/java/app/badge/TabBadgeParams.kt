package app.badge

import app.auth.bridge.BottomTab
import com.quasavik.androidapp.R

/** A badge on a bottom tab: whether it shows, its colour and its number (none: a dot). */
data class TabBadgeParams(
    val tab: BottomTab,
    val isVisible: Boolean,
    val colorRes: Int = R.color.auth_base_yellow,
    val count: Int? = null,
)
