package app.text

/** UiText is the name part of the code gives to [app.resources.StringResource]. */
typealias UiText = app.resources.StringResource
