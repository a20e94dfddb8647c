package app.balance

/** The delete-card dialog's two callbacks, handed on as plain callbacks. */
typealias CancelRemoveCardHandler = () -> Unit
typealias RemoveCardPopupLauncher = () -> Unit
