package profilepaging

/** The followers list's source factory: a fresh FollowSource per Pager call, the newest kept by the view model. */
typealias FollowersSourceFactory = app.viewmodel.coroutines.FollowSourceFactory

/** The following list's source factory. */
internal typealias FollowingSourceFactory = app.viewmodel.coroutines.FollowSourceFactory2
