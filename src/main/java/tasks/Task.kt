package tasks

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.onboarding.OnBoardingStateResponse
import app.user.UserResponse
import com.quasavik.androidapp.R

/**
 * An onboarding task; UserType lists a creator's (ProfileTask) or a fan's (ContentTask), launchTask opens each.
 * Each is done once its counter in the onboarding state (user/stat/onboarding) reaches [total].
 */
sealed interface Task {
    @get:DrawableRes val icon: Int
    @get:StringRes val title: Int
    @StringRes fun description(): Int
    val total: Int get() = 1

    /** This task's counter in [state]. */
    fun count(state: OnBoardingStateResponse): Int

    /** Progress now ([new]) and as last shown ([old], null when nothing was shown before); [user] is not read. */
    fun progress(old: OnBoardingStateResponse?, new: OnBoardingStateResponse?, user: UserResponse): TaskProgress =
        TaskProgress(minOf(new?.let(::count) ?: 0, total), total, old?.let { minOf(count(it), total) })

    /** [progress] as the task overview (profile.tasks.TasksScreen) calls it. */
    fun progressState(old: OnBoardingStateResponse?, new: OnBoardingStateResponse?, user: UserResponse) = progress(old, new, user)
}

/** A task's steps: [index] (= [done]) of [total] done; [value] the steps shown before, null if none. */
data class TaskProgress(val index: Int, val total: Int, val value: Int?) {
    val done: Int get() = index
    fun progress(): Float = if (total == 0) 1f else index.toFloat() / total
}

/** A creator's onboarding tasks, in the order they are shown. */
enum class ProfileTask(override val icon: Int, override val title: Int, private val text: Int, private val counter: (OnBoardingStateResponse) -> Int) : Task {
    FillProfile(R.drawable.ic_edit, R.string.task_fill_profile, R.string.task_fill_profile_text, { it.profileFilled }),
    SetGarmeBex(R.drawable.ic_contact_cost, R.string.task_set_contact_cost, R.string.task_set_contact_cost_text, { it.contactConstChange }),
    AddMembership(R.drawable.ic_crown, R.string.task_add_membership, R.string.task_add_membership_text, { it.addedMemberships }),
    CreteFirstPost(R.drawable.ic_image, R.string.task_first_post, R.string.task_first_post_text, { it.selfPostCount }),
    ShareLink(R.drawable.ic_copy, R.string.task_share_link, R.string.task_share_link_text, { it.profileShare });

    override fun description() = text
    override fun count(state: OnBoardingStateResponse) = counter(state)
}

/** A fan's onboarding tasks, in the order they are shown. */
enum class ContentTask(override val icon: Int, override val title: Int, private val text: Int, private val counter: (OnBoardingStateResponse) -> Int) : Task {
    LikeContent(R.drawable.ic_like, R.string.task_like_content, R.string.task_like_content_text, { it.likesCount }),
    FollowCreators(R.drawable.ic_bottom_nav_creators, R.string.task_follow_creators, R.string.task_follow_creators_text, { it.creatorsFollowed }),
    TopUpBalance(R.drawable.ic_balance, R.string.task_top_up, R.string.task_top_up_text, { it.balanceTopUp });

    override fun description() = text
    override fun count(state: OnBoardingStateResponse) = counter(state)
}
