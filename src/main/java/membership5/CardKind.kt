package membership5

import androidx.annotation.StringRes
import app.feed.ui.RequestType
import com.quasavik.androidapp.R

/**
 * Each constant supplies RequestType's requestValue in its own body.
 */
enum class CardKind(
    val isPost: Boolean,
    @StringRes override val title: Int,
    @StringRes
    val subtitleRes : Int,
    val idKey: String,
    val typeName: String
): RequestType {

    /**
     * Posts reuse the title string as their subtitle.
     */
    SelfPost(
        isPost = true,
        title = R.string.self_post_title,
        subtitleRes = R.string.self_post_title,
        idKey = "post_id",
        typeName = "post"
    ) {
        // requestValue is plural ("posts"), unlike typeName ("post").
        override val requestValue: String
            get() = "posts"
    },

    SimpleRequest(
        isPost = false,
        title = R.string.Response,
        subtitleRes = R.string.Request,
        idKey = "response_id",
        typeName = "request"
    ) {
        override val requestValue: String
            get() = "responses"
    };

    /** Its name in the analytics events' response_method. */
    val key: String get() = typeName

    /** Whether the card settings' publish results are reported (PublishResultHandler), as they are for posts. */
    val enabled: Boolean get() = isPost

    companion object {
        /** The kinds under the names the add-post sheet (SheetStateHandler: a post opens the publish screen, a request
         *  first finds its creator in Discover) and the card settings' handler branch on. */
        val REQUIRE_VERIFY = SelfPost
        val UNKNOWN = SimpleRequest
    }
}
