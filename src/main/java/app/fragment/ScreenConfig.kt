package app.fragment

/** How a screen sets up the window: whether the system navigation bar shows, whether the status bar is see-through. */
data class ScreenConfig(
    val showBottomNavigationBar: Boolean = true,
    val isTransparentStatusBar: Boolean = false,
) {
    /** The profile screen's form: [isShowBottomBar] is [showBottomNavigationBar]. */
    constructor(isShowBottomBar: Boolean) : this(showBottomNavigationBar = isShowBottomBar)

    companion object {
        val DEFAULT = ScreenConfig()
    }
}
