package membership3

/** The delete-tier dialog's two callbacks, handed on as plain callbacks: close, and confirm. */
typealias EmptyAction = () -> Unit
typealias ConfirmSaveAction = () -> Unit
