package app.responses

/**
 * Обработчик нажатия кнопки "назад" в MediaResponseFragment
 */
class BackPressedAction(private val fragment: MediaResponseFragment) : () -> Unit {
    /**
     * Forwards to the fragment, so any override of its onBackPressed applies.
     */
    override fun invoke() {
        fragment.onBackPressed()
    }
}
