package app.tech

import java.io.Serializable

/**
 * Serializable because AppProblems carries it inside a TechScreenType passed through fragment
 * arguments.
 */
sealed class TechAction : Serializable {
    object Retry : TechAction()
    object OpenUpdate : TechAction()
    object ContactSupport : TechAction()

    companion object {
        /** The blocked app's button (remote config's is_block): contact support. */
        val AppBlocked: TechAction get() = ContactSupport
    }
}
