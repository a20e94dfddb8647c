package app.responses

import app.prefs.DialogStateStore

/** The "don't ask again before publishing a post" flag as the publish screen reads and sets it. */
var DialogStateStore.isSelfPostPublish: Boolean
    get() = isSelfPostPublish()
    set(value) = setSelfPostPublish(value)
