package likes

/** The base the likes list (LikesFragment) names: BaseFragment with its binding's inflater from getBindingInflater and its views set in setupContent. */
typealias BaseFragment<VB> = app.discover2.DiscoverUseCase<VB>
