package screens

/** The buy screen of one of a user's memberships (app.screens.TierUserScreen), as showUserProfile opens it. */
typealias UserScreen = app.screens.TierUserScreen
