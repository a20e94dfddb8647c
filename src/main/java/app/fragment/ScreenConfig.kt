package app.fragment

/** How a screen sets up the window: whether the system navigation bar shows, whether the status bar is see-through. */
data class ScreenConfig(
    val showBottomNavigationBar: Boolean = true,
    val isTransparentStatusBar: Boolean = false,
    /** Whether the screen may stay shown over the maintenance page (the contact-cost screen says no; nothing reads it yet). */
    val isPossibleShowOnMaintenancePage: Boolean = true,
) {
    /** The profile screen's form: [isShowBottomBar] is [showBottomNavigationBar]. */
    constructor(isShowBottomBar: Boolean) : this(showBottomNavigationBar = isShowBottomBar)

    companion object {
        /** The video player's form (guess: the toolbar's visibility is the bottom bar's, full screen a transparent status bar); isToolbarLocked is not read. */
        operator fun invoke(isFullScreen: Boolean, isToolbarVisible: Boolean, isToolbarLocked: Boolean) =
            ScreenConfig(showBottomNavigationBar = isToolbarVisible, isTransparentStatusBar = isFullScreen)

        /** The NFT "buy on desktop" screen's form (link.share.ShareLinkFragment; guess: no drawer = no bottom navigation bar). */
        operator fun invoke(drawerEnabled: Boolean) = ScreenConfig(showBottomNavigationBar = drawerEnabled)

        val DEFAULT = ScreenConfig()
    }
}
