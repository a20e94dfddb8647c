package app.discover

class ShowFiltersAction(
    private val host: CategoriesFragment,
) : Function0<Unit> {

    override fun invoke() {
        with(host) {
            // Pull-to-refresh: reloads the sections with a fresh specially-for-you source.
            discoverViewModel.showFilters(true)
        }
    }
}
