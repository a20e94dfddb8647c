/*
 * Copies the given text to the clipboard from the media response screen.
 */
package app.responses

import app.feed2.ClipboardUtils

class TextSubmitHandler(
    val screen: MediaResponseFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        ClipboardUtils.copyTextToClipboard(screen, it, false)
    }
}
