package app.feed2

/** The requests and chats with a user, as My Connections opens a connection (ShowMyConnectionsAction). */
typealias ConnectionsParams = profile.UserProfileScreen
