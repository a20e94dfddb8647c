package app.attachment.ui

import app.ui.state.ActiveState

/**
 * Callback-класс для игнорирования аргумента ActiveState
 * @param action Действие, которое выполнится при вызове
 */
class IgnoreArgCallback(private val action: () -> Unit) : (ActiveState) -> Unit {
    /**
     * The ActiveState argument is dropped, and action runs the same way for every state.
     */
    override fun invoke(it: ActiveState) = action()
}
