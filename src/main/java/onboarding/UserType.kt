/*
 * Defines the two onboarding roles, each bundling its display strings, icon, accent colour and the
 * task list shown for it. Creator gets every ProfileTask and Fan gets every ContentTask, in the
 * declaration order of those enums, and launchTask handles each of those tasks.
 */
package onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.design.ColorPalette
import com.quasavik.androidapp.R
import tasks.ContentTask
import tasks.ProfileTask
import tasks.Task

enum class UserType(
    val key: String,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @DrawableRes val iconRes: Int,
    val color: Color,
    @StringRes val tasksTitleRes: Int,
    @StringRes val tasksSubtitleRes: Int,
    val tasks: List<Task>,
) {
    /**
     * The stored key is "expert", not the entry name, so matching by key must use that string.
     */
    Creator(
        key = "expert",
        titleRes = R.string.im_creator,
        subtitleRes = R.string.im_creator_subtitle,
        iconRes = R.drawable.ic_creator_way,
        color = ColorPalette.colorSilver,
        tasksTitleRes = R.string.first_session_profile_creator_tasks_title,
        tasksSubtitleRes = R.string.first_session_profile_creator_tasks_subtitle,
        tasks = ProfileTask.values().toList(),
    ),
    Fan(
        key = "fan",
        titleRes = R.string.im_user,
        subtitleRes = R.string.im_user_subtitle,
        iconRes = R.drawable.ic_user_way,
        color = ColorPalette.colorBlush,
        tasksTitleRes = R.string.first_session_profile_user_tasks_title,
        tasksSubtitleRes = R.string.first_session_profile_user_tasks_subtitle,
        tasks = ContentTask.values().toList(),
    )
    /**
     * Ends the entry list so the companion object can follow.
     */
    ;
    companion object
}
