package app.viewmodel.coroutines

/** The following list's count setter and page-event handler (FollowSourceFactory2). */
typealias IntStateSetter4 = IntStateSetter
internal typealias ProfileEventHandler4 = ProfileEventHandler
