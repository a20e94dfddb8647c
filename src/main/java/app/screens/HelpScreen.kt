package app.screens

/** The request screen's help screen is the screen of a help type. */
typealias HelpScreen = ScreenTypeScreen
