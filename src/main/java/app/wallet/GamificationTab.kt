/*
 * Lists the gamification screen's tabs, each with a string-resource title. A tab's index is its
 * ordinal, so reordering the constants changes the indices.
 */
package app.wallet

import androidx.annotation.StringRes
import com.quasavik.androidapp.R
import app.tabs.TabItem

enum class GamificationTab(@StringRes override val title: Int) : TabItem {
    Levels(R.string.gamification_levels_tab_name),
    Transactions(R.string.gamification_transactions_tab_name);

    override val index: Int
        get() = ordinal
}
