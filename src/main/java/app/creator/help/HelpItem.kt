/*
 * Holds the fixed text and icon for every help entry on the how-it-works screen, grouped by the
 * kind of screen each one belongs to. HelpScreen reads all constants, keeps those whose screenType
 * matches the requested kind and renders them in declaration order, so moving a constant moves its
 * row on screen. Nothing is computed here; each entry is static data.
 */
package app.creator.help

import com.quasavik.androidapp.R

/**
 * Each constant carries one drawable id, a ready-to-show title and description, and exactly one
 * ScreenType, so an entry can appear on only one kind of help screen.
 */
enum class HelpItem(
    val iconRes: Int,
    val title: String,
    val description: String,
    val screenType: ScreenType
) {
    /**
     * The first five constants all use ScreenType.ForCreator, so the creator screen shows these
     * five rows, from RespondToRequests down to UserPrivacySettings.
     */
    RespondToRequests(
        iconRes = R.drawable.ic_send,
        title = "Respond to requests:",
        description = "Users will send you a request to respond by making a payment. These requests usually ask for a consultation session, video call, or for you to send some content.",
        screenType = ScreenType.ForCreator
    ),
    GetPaid(
        iconRes = R.drawable.ic_contact_cost,
        title = "Get paid:",
        description = "After you fulfill the user’s request, the payment gets released and becomes available to use in your account.",
        screenType = ScreenType.ForCreator
    ),
    WithdrawYourFunds(
        iconRes = R.drawable.ic_withdrawal,
        title = "Withdraw your funds:",
        description = "The payments are stored in your AcmeApp balance, from where you can choose to withdraw the money (after deductions for commission payments).",
        screenType = ScreenType.ForCreator
    ),
    UseOfSharedMedia(
        iconRes = R.drawable.ic_share_filled,
        title = "Use of shared media:",
        description = "Your response or shared media sent to other users can be used by them at their discretion – they can choose to forward it to others or publish it.",
        screenType = ScreenType.ForCreator
    ),
    UserPrivacySettings(
        iconRes = R.drawable.ic_hide_eye,
        title = "User privacy settings:",
        description = "In some cases, users placing an order with you might choose to restrict your response as hidden, allowing you to disclose it only to them. However, users can always choose to make the response public again at a later stage, giving you permission to post it in your feed or share it with others, even after the request has been fulfilled.",
        screenType = ScreenType.ForCreator
    ),
    /**
     * MediaForFun gets four rows. Three of its texts match ChatForFun constants word for word, but
     * they stay separate constants because an entry holds a single screenType and cannot be shared
     * between groups.
     */
    SendRequestMedia(
        iconRes = R.drawable.ic_send,
        title = "Send a request:",
        description = "After you send a paid request to a Creator to respond to you, the payment gets reserved by the system until the request gets fulfilled.",
        screenType = ScreenType.MediaForFun
    ),
    WaitForResponseMedia(
        iconRes = R.drawable.ic_timer,
        title = "Wait for a response:",
        description = "When a creator answers you and fulfills your request, your payment will get released by the system and transferred to the creator’s AcmeApp account.",
        screenType = ScreenType.MediaForFun
    ),
    /**
     * Only the MediaForFun group has this entry and ChatForFun has no counterpart, which is why
     * the chat screen shows three rows against four here.
     */
    ResponsesTurnedIntoNFTsMedia(
        iconRes = R.drawable.image_nft,
        title = "Responses can be turned into NFTs:",
        description = "Any shared content you receive as part of the request is yours to keep as an NFT – you can also choose to sell it, publish it or forward it to someone else. This could be any type of content including text messages, videos, audios, and images.",
        screenType = ScreenType.MediaForFun
    ),
    /**
     * ic_like_full is used by both "not getting a response" entries, and ic_send by one entry in
     * each of the three groups.
     */
    NotGettingResponseMedia(
        iconRes = R.drawable.ic_like_full,
        title = "Not getting a response?",
        description = "Don’t worry! If the Creator doesn’t respond to your request within 5 days or chooses to decline your request, your money reserved by the system will be automatically returned to your account.",
        screenType = ScreenType.MediaForFun
    ),
    /**
     * Same drawable, title and description as SendRequestMedia, differing only in screenType, so
     * editing the text of one does not change the other.
     */
    SendRequestChat(
        iconRes = R.drawable.ic_send,
        title = "Send a request:",
        description = "After you send a paid request to a Creator to respond to you, the payment gets reserved by the system until the request gets fulfilled.",
        screenType = ScreenType.ChatForFun
    ),
    WaitForResponseChat(
        iconRes = R.drawable.ic_timer,
        title = "Wait for a response:",
        description = "When a creator answers you and fulfills your request, your payment will get released by the system and transferred to the creator’s AcmeApp account.",
        screenType = ScreenType.ChatForFun
    ),
    /**
     * Declared last, so it is the final row on the ChatForFun screen.
     */
    NotGettingResponseChat(
        iconRes = R.drawable.ic_like_full,
        title = "Not getting a response?",
        description = "Don’t worry! If the Creator doesn’t respond to your request within 5 days or chooses to decline your request, your money reserved by the system will be automatically returned to your account.",
        screenType = ScreenType.ChatForFun
    )
}
