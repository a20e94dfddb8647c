package app.ui.usercard

/** Whether the signed-in user follows the profile shown, or the change is running; the header maps it to a FollowState. */
enum class FollowButtonState { FOLLOW, LOADING, FOLLOWING }
