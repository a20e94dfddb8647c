package app.ui.chat

// Стабильный обработчик для кликов по ссылкам
internal class LinkClickHandler(private val onLinkClick: (String) -> Unit) : (String) -> Unit {
    /**
     * Passes the link text unchanged to the wrapped callback.
     */
    override fun invoke(text: String) = onLinkClick(text)
}
