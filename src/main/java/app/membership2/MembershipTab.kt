/*
 * Two membership tabs as TabItems; index is enum order, title a string resource.
 */
package app.membership2

import app.tabs.TabItem
import com.quasavik.androidapp.R

enum class MembershipTab(val titleRes: Int) : TabItem {
    Tiers(R.string.memberships),
    Members(R.string.members);

    override val index: Int get() = ordinal

    override val title: Int get() = titleRes
}
