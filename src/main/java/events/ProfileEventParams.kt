package events

import app.auth.bridge.BottomTab

/** What the profile reports to its screen after the user loads: the tab and whether social networks are linked. */
data class ProfileEventParams(val tab: BottomTab, val hasSocialNetworks: Boolean)
