/*
 * Takes a profile action and its start and optional completion callbacks, invoking none of them.
 */
package app.debug

import app.profile.menu.ProfileAction

internal object NoOpTriggerHandler : (ProfileAction, () -> Unit, (() -> Unit)?) -> Unit {
    override fun invoke(action: ProfileAction, onStart: () -> Unit, onComplete: (() -> Unit)?) {
    }
}
