package app.destinations

import app.navigation.ScreenFactory

/** Where a flow goes when it is done: after a sign-in, the main screen with the bottom tabs. */
object Destinations {
    val PostLogin: ScreenFactory = ScreenFactory.MAIN

    /** The same main screen, as the tEGO wallet's close button names it. */
    val Main: ScreenFactory = ScreenFactory.MAIN
}
