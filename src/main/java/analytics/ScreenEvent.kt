package analytics

class ScreenEvent(
    val screenName: String
) : AnalyticsEvent.ClickEvent.ScreenClickEvent(screenName, emptyMap()) {
    /**
     * Screen event with no params whose type reports the screen name.
     */
    override val type: String get() {
        return screenName
    }
}
