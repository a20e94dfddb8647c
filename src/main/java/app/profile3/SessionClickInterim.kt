package app.profile3

import tasks.Task

/**
 * onFirstSessionTaskItemClick, interim: its handler, OpenItemHandler (onboarding.launchTask), waits for
 * onboarding/TaskLauncherKt.kt, which the first-session job brings in; once that builds, this file goes and
 * `OnSessionClick` becomes a typealias of OpenItemHandler (unlisted). The wall shows no task panel until then.
 */
internal class OnSessionClick(private val fragment: ProfileFragment) : (Task) -> Unit {
    override fun invoke(task: Task) = Unit
}
