package app.feed2

import basefragment.BaseFragment

/** The video card sheet's copy-link row: copies the card's link to the clipboard. */
class CopyLinkAction(private val host: BaseFragment<*>) : (String) -> Unit {
    override fun invoke(link: String) {
        host.copyTextToClipboard(link, link, "link copied successfully")
    }
}
