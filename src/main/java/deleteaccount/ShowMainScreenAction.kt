package deleteaccount

/** What the delete-account dialog's confirm button runs (opens the main screen); the callers hand it on as a plain callback. */
typealias ShowMainScreenAction = () -> Unit
