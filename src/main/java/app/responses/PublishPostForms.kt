/** The publish screen's members under the names its helpers (app/responses) read them. */
package app.responses

import androidx.compose.runtime.Composer
import app.bottomsheet.runComposable
import app.filepicker.MediaSelection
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

/** The toolbar in the compiled form ActionBarContent calls it. */
fun PublishPostFragment.actionBar(composer: Composer, changed: Int) = runComposable(composer, changed) { Toolbar() }

/** The picked files as the upload lookup (CurrentRequestLookup) and the file removal (SelectionChangedHandler) read them. */
val PublishPostFragment.mediaSelection get() = MediaSelection(responseStateMap)

/** The screen's player under the name the file removal reads it. */
val PublishPostFragment.playerViewModel get() = videoPlayerViewModel
