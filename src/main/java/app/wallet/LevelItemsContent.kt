/*
 * Picks how one level row sits in its list and draws it with LevelScreen; index must be valid for
 * levels.
 */
package app.wallet

import app.anchor.ItemPlacement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import gamification.GamificationLevelHolderResponse
import app.gamification.ui.LevelScreen

@Composable
internal fun LazyItemScope.LevelItemsContent(
    levels: List<GamificationLevelHolderResponse>,
    currentList: List<GamificationLevelHolderResponse>,
    index: Int
) {
    val level = levels[index]
    val placement = when {
        // Checked first so that a one-level list (index 0, lastIndex 0) gets FIST_AND_LAST rather
        // than FIRST.
        index == 0 && index == currentList.lastIndex -> ItemPlacement.FIST_AND_LAST
        index == 0 -> ItemPlacement.FIRST
        index == currentList.lastIndex -> ItemPlacement.LAST
        else -> ItemPlacement.INSIDE
    }
    LevelScreen(levelHolder = level, placement = placement)
}
