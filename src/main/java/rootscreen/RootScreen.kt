package rootscreen

import app.navigation.ScreenFactory

/** The tab's first screen, as a started chat goes back to it (app.feed2.ChatCreatedHandler's BackTo): the main screen's factory. */
object RootScreen : ScreenFactory by ScreenFactory.MAIN
