package analytics

/** The publish-post screen's (app.responses.PublishPostFragment) events, on the "create_post" page unless named. */
object PhotoAdded : AnalyticsEvent.ClickEvent("photo_added", "create_post", emptyMap(), "button:push")

object VideoAdded : AnalyticsEvent.ClickEvent("video_added", "create_post", emptyMap(), "button:push")

/** One picked file. */
class MediaPicked : AnalyticsEvent.ClickEvent("media_picked", "create_post", emptyMap(), "button:push")

object CancelMediaPickerEvent : AnalyticsEvent.ClickEvent("cancel_media_picker", "create_post", emptyMap(), "button:push")

/** The publish tap, with whether the post has text and media. */
class DefaultEvent(hasText: Boolean, hasMedia: Boolean) :
    AnalyticsEvent.ClickEvent("click_publish_post", "create_post", mapOf("is_text" to hasText, "is_media" to hasMedia), "button:push")

/** Whether the post was published ([result]), with whether it has text and media. */
class PostPublishedEvent(hasText: Boolean, hasMedia: Boolean, result: Boolean) : AnalyticsEvent.ClickEvent.ResultEvent(
    "create_post", "click_publish_post", mapOf("result" to result, "is_text" to hasText, "is_media" to hasMedia)
)

/** The publish confirmation sheet's events: [AnalyticsEvent.ClickEvent.CategoryClickEvent] (params, type, page). */
typealias PublishPopupEvent = AnalyticsEvent.ClickEvent.CategoryClickEvent
typealias CategoryClickEvent = AnalyticsEvent.ClickEvent.CategoryClickEvent
