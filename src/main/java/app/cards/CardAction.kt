package app.cards

import api.model.UserProfile
import app.communication.CommunicationType
import app.ui.usercard.FollowState
import attachment.AttachmentResponse

/**
 * Every intent a card can raise; being sealed, a when over it can be checked for exhaustiveness.
 */
sealed class CardAction {
    companion object {
        /** A tap on the card's user (the request card's form of [OpenUser]). */
        fun OnUserClick(user: UserProfile): CardAction = OpenUser(user)
    }

    sealed class MediaAction : CardAction() {
        data class OpenAttachmentFromCarousel(val attachment: AttachmentResponse) : MediaAction()
        /**
         * currentTime defaults to 0 when no position is passed.
         */
        data class OpenVideoFullScreen(val currentTime: Long = 0) : MediaAction() {
            /** The playback position the full-screen player starts at. */
            val position: Long get() = currentTime
        }
        object CloseVideo : MediaAction()
    }

    sealed class NavigationAction : CardAction() {
        object OpenProfile : NavigationAction()
        object OpenFeed : NavigationAction()
    }

    object Refresh : CardAction()
    object Dismiss : CardAction()
    /**
     * A plain class, not a data class, so two requests with equal fields still differ under
     * equals.
     */
    class ChatRequest(
        val user: UserProfile,
        val requestToCreate: CommunicationType
    ) : CardAction()
    object Ignore : CardAction()
    data class OpenUser(val userToOpen: UserProfile) : CardAction() {
        val user: UserProfile get() = userToOpen
    }
    data class FollowUser(val userToFollow: UserProfile, val buttonState: FollowState) : CardAction() {
        val user: UserProfile get() = userToFollow
    }
    /** The like button's tap; unlike OnLikeClick it carries no callbacks. */
    object Like : CardAction() {
        val onLiked: (() -> Unit)? get() = null
        val onLikeFailed: (() -> Unit)? get() = null
    }
    object Share : CardAction()
    object Save : CardAction()
    object Hide : CardAction()
    /**
     * Both callbacks may be null, so handlers must check before calling them.
     */
    data class OnLikeClick(
        val onSuccess: (() -> Unit)?,
        val onError: (() -> Unit)?
    ) : CardAction()

    data class OnLinkClick(val link: String) : CardAction()
    object Report : CardAction()

    object ShareDialog : CardAction()
    object ViewComments : CardAction()

    // The response card's own actions (app.feed2.ResponseActions handles them): its actions menu and
    // settings, a double tap, the likers, the comment count, the sound, the hidden content, the request.
    object PostActions : CardAction()
    object DoubleTapLike : CardAction()
    object OpenLikes : CardAction()
    object CommentsCountClick : CardAction()
    object SoundToggle : CardAction()
    sealed class ContentVisibility : CardAction() {
        object HideContent : ContentVisibility()
        object ViewContent : ContentVisibility()
    }
    object OpenMenu : CardAction()
    object OpenRequest : CardAction()
    object RequestPriceClick : CardAction()
    /** A new request to the creator whose prices (offers) it starts from. */
    data class NewRequest(val priceInfo: UserProfile) : CardAction()

}
