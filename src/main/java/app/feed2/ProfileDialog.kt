package app.feed2

import app.navigation.Screen
import app.screens.PayTagIdNavigation
import basefragment.BaseFragment

/** Opens the publish screen for a new post, under [payTagId] if one is given (the add-post sheet, the profile tab's add button, a pay tag's "+"); no caller's screen reads [needSave]. */
fun openProfileDialog(host: BaseFragment<*>, payTagId: Int?, needSave: Boolean) =
    host.navigateTo(Screen.create(PayTagIdNavigation(payTagId)))

/** [openProfileDialog] as the first-session "create your first post" task calls it. */
fun BaseFragment<*>.openCreatePost(payTagId: Int?, needSave: Boolean) = openProfileDialog(this, payTagId, needSave)
