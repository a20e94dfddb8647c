package app.offer

import com.quasavik.androidapp.R

/** A kind of paid contact a creator switches on in the contact-cost screen, with its icon, title and explanation. */
enum class RequestSource(val iconRes: Int, val titleRes: Int, val descriptionRes: Int) {
    PrivateChatting(R.drawable.ic_chat, R.string.private_chatting, R.string.private_chatting_description),
}
