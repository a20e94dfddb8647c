package app.ui.chat

import app.user.UserResponse

// Стабильный обработчик для кликов по пользователям
internal class UserClickHandler(private val onUserClick: (UserResponse) -> Unit) : (UserResponse) -> Unit {
    /**
     * Passes the tapped user unchanged to the wrapped callback.
     */
    override fun invoke(user: UserResponse) = onUserClick(user)
}
