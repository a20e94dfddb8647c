package screens

import app.creators.TabScreenCreator

/** Discover's filters screen (app.discover.DiscoverFragment2), made by the container's FragmentFactory. */
object FiltersScreen : TabScreenCreator("app.discover.DiscoverFragment2")
