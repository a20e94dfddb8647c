package app.discover3

import analytics.AnalyticsEvent

/** The top-up leave alert's taps (popup_not_topup: changed mind, had a problem), as WebLinkFragment names them. */
object UserEvent {
    fun CancelTopUpClick() = AnalyticsEvent.ClickEvent.PopupTutorialClick.ChangedMindPopupClick()

    fun SupportEmailClick() = AnalyticsEvent.ClickEvent.PopupTutorialClick.HadProblemPopupClick()
}

/** The same taps' outcomes, sent as their result events. */
object SpecialEvent {
    fun CancelTopUpRequest() = AnalyticsEvent.ClickEvent.ResultEvent.ChangedMindPopupResult()

    fun SupportEmailRequest() = AnalyticsEvent.ClickEvent.ResultEvent.HadProblemPopupResult()
}
