package pt

import app.resources.StringResource

/** One figure of a connection's stats as shown: its value and its label (ConnectionStats.toDisplayItems). */
data class DiskCache(val value: StringResource, val label: StringResource)
