/*
 * Launches a tapped task from the profile, passing false as launchTask's second argument.
 */
package app.profile3

import onboarding.launchTask
import tasks.Task

/**
 * Handles tapping on a task.
 */
internal class OpenItemHandler(private val fragment: ProfileFragment) : (Task) -> Unit {
    override fun invoke(task: Task) {
        fragment.launchTask(task, false)
    }
}
