/** The publish screen's members under the names its helpers (app/responses) read them. */
package app.responses

import app.prefs.DialogStateStore

/** The "don't ask again before publishing a post" flag as the publish screen reads and sets it. */
var DialogStateStore.isSelfPostPublish: Boolean
    get() = isSelfPostPublish()
    set(value) = setSelfPostPublish(value)

/** The "don't ask again" flag under the name the publish popup reads. */
val DialogStateStore.dontAsk: Boolean get() = isSelfPostPublish()

/** The publish screen's injected dialog preferences under the name its popup reads. */
val PublishPostFragment.dialogPreferences: DialogStateStore get() = myDialogPreferences

/** The chosen visibility of the post. */
val PublishPostFragment.postVisibility get() = mediaState

/** The screen's file picker. */
val PublishPostFragment.filePicker get() = publishSheetLauncher

/** The picked files and their uploads. */
fun PublishPostFragment.getMediaResponseMap() = responseStateMap
