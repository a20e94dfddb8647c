package app.wallet

/** What the wallet dialog's open button runs (opens the wallet's web site); the callers hand it on as a plain callback. */
typealias OpenWebsiteAction = () -> Unit
