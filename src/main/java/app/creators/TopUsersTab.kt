/*
 * Lists the two top-users tabs, each with a title resource and its role words.
 */
package app.creators

import androidx.annotation.StringRes
import com.quasavik.androidapp.R
import app.tabs.TabItem

enum class TopUsersTab(@StringRes override val title: Int, val role: String, val rolePlural: String)  :  TabItem {
    Creators(R.string.top_creators_tab, "creator", "creators"),
    Requesters(R.string.top_requestors_tab, "expert", "requestors");

    /**
     * The index is the ordinal, so reordering the constants changes each tab's index.
     */
    override val index: Int
        get() = ordinal
}
