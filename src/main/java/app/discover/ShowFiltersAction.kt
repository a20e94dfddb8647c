package app.discover

class ShowFiltersAction(
    private val host: CategoriesFragment,
) : Function0<Unit> {

    override fun invoke() {
        with(host) {
            // Shows the filters by setting view-model state, without navigating.
            discoverViewModel.showFilters(true)
        }
    }
}
