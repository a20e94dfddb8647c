/*
 * Gives a tab's position and string-resource title id, which the tab rows read, plus a name.
 */
package app.tabs

import androidx.annotation.StringRes

interface TabItem {

    val index: Int

    @get:StringRes
    val title: Int

    val name: String
}
