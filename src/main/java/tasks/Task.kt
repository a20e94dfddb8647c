package tasks

/** An onboarding task; UserType lists a creator's (ProfileTask) or a fan's (ContentTask), launchTask opens each. */
sealed interface Task

/** A creator's onboarding tasks, in the order they are shown. */
enum class ProfileTask : Task { FillProfile, SetGarmeBex, AddMembership, CreteFirstPost, ShareLink }

/** A fan's onboarding tasks, in the order they are shown. */
enum class ContentTask : Task { LikeContent, FollowCreators, TopUpBalance }
