package app.membership2

import app.tabs.TabItem
import com.quasavik.androidapp.R

enum class MembershipTab(val titleRes: Int) : TabItem {
    Tiers(R.string.memberships),
    Members(R.string.members);

    /**
     * Index is the ordinal, so declaration order sets tab position.
     */
    override fun getIndex(): Int = ordinal

    override fun getName(): String = name

    override fun getTitle(): Int = titleRes
}
