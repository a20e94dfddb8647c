package app.ui.present

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A row of the top-content presentation (icon and title). The shipped build kept no constants of it:
 * their icons and titles are not known, so the screen shows no rows until they are given.
 */
enum class TopPresentItem(@DrawableRes val icon: Int, @StringRes val title: Int)
