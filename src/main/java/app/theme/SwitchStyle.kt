package app.theme

import androidx.compose.material.SwitchDefaults

/** The name the app's switches call Material's SwitchDefaults by (SwitchStyle.colors(thumb, track)). */
typealias SwitchStyle = SwitchDefaults
