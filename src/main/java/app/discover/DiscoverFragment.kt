package app.discover

/**
 * Where the categories chooser was opened from, under the name its callers use (app.discover.DiscoverFragment.OpenSource).
 * The chooser fragment itself, which the app/discover category handlers take as `DiscoverFragment` (openFromType,
 * finishFlow...), is not written yet; when it is, this object becomes that class and keeps the enum.
 */
object DiscoverFragment {
    /** SaveCategoriesClickHandler branches on the ordinal: 0 sets the discover filters and ends the flow, 1 sets them and goes back with them, 2 saves the profile's categories. */
    enum class OpenSource { DiscoverSelectAll, DISCOVER_FILTERS, PROFILE_SETTINGS }
}
