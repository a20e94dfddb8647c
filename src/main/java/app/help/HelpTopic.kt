package app.help

/** The help topics the request screen opens are the help screen's types. */
typealias HelpTopic = app.creator.help.ScreenType
