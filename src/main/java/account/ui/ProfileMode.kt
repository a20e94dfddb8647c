package account.ui

/**
 * Режим отображения аватарки профиля.
 * [SHOWN] – только отображение изображения.
 * [EDIT_PROFILE] – режим редактирования, поверх аватарки показывается иконка редактирования.
 */
enum class ProfileMode {
    /**
     * Default mode of Header.
     */
    SHOWN,
    /**
     * Header draws the edit icon at the bottom end.
     */
    EDIT_PROFILE,
}
