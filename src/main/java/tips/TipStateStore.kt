/*
 * Records which tips the user has seen as tip keys in the "ShownTips" string set of the session
 * preferences, and serves one cached visibility state per tip. getTipVisibility reads the set only
 * the first time a tip is asked for; after that the cached state answers. markTipShown writes the
 * key back, sets the cached state to false and then fires onTipShown. The other public functions
 * only forward to these two.
 */
package tips

import androidx.activity.p_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.edit
import app.prefs.SessionManager
import bf.h_2

class TipStateStore(
    val preferences: SessionManager,
) {
    //видимость подсказок
    val visibilityCache = mutableMapOf<Tip, State<Boolean>>()
    var onTipShown: (() -> Unit)? = null

    fun getTipVisibility(tip: Tip): State<Boolean> {
        // Later changes to the preferences reach a cached tip only through markTipShown.
        if (!visibilityCache.contains(tip)) {
            val tipsFromPrefs = preferences.prefs.getStringSet("ShownTips", emptySet()) ?: emptySet()
            visibilityCache[tip] = h_2.E(tip.tipKey !in tipsFromPrefs)
        }
        p_2.j0("getTipVisibility:$tip , result:${visibilityCache[tip]!!}")
        // The non-null assertion holds because the entry was filled just above if it was missing.
        return visibilityCache[tip]!!
    }

    /** [getTipVisibility], hidden when there is no tip. */
    fun isVisibleFor(tip: Tip?): State<Boolean> = if (tip == null) h_2.E(false) else getTipVisibility(tip)

    /** [markTipShown] under the name the profile screen calls it by. */
    fun markShown(tip: Tip) = markTipShown(tip)

    /** [markTipShown] under the name the request screen's tip dismissal (app.responses.TrackDismissAction) calls it. */
    fun dismiss(tip: Tip) = markTipShown(tip)

    fun markTipShown(tip: Tip) {
        // The set returned by preferences must not be changed in place, so a copy is edited and
        // stored.
        val tipsFromPrefs = preferences.prefs.getStringSet("ShownTips", emptySet()) ?: mutableSetOf()
        tipsFromPrefs.toMutableSet().also {
            it.add(tip.tipKey)
            preferences.prefs.edit {
                putStringSet("ShownTips", it)
            }
            SessionManager.log("addTipToShown $it")
        }
        (visibilityCache[tip] as MutableState<Boolean>?)?.value = false
        // Runs after the cached state is set to false, so the callback already sees the tip
        // hidden.
        onTipShown?.invoke()
    }
}
