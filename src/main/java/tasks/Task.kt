package tasks

/** A first-session task of onboarding: ProfileTask for creators, ContentTask for fans. */
interface Task

/** A creator's first-session tasks, in the order they are shown. */
enum class ProfileTask : Task { FillProfile, SetGarmeBex, AddMembership, CreteFirstPost, ShareLink }

/** A fan's first-session tasks, in the order they are shown. */
enum class ContentTask : Task { LikeContent, FollowCreators, TopUpBalance }
