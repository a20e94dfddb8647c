/*
 * Shows a collapsible card listing the onboarding tasks for a user type, with a title, a subtitle
 * and an arrow that rotates. Clicking anywhere on the card changes the expanded flag, which both
 * the arrow rotation and the animated task list read. The task list is drawn through ResultContent
 * on the onboarding result state: the loading lambda draws placeholder bars, and the content
 * lambda draws one FirstSessionTaskView per task, with progress taken from the result and the user
 * profile. Once no task has done below total, the composable clears its own isLoading flag and
 * calls onCollapseClick, and from then on it draws only an empty Spacer.
 */
package app.firstsession.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions
import tasks.Task
import app.ui.icons.IconImage as drawIcon
import app.onboarding.OnBoardingStateResponse
import onboarding.UserType
import app.result.NetworkResult
import app.ui.loading.placeholder
import app.ui.loading.toggle
import app.ui.state.ResultContent
import app.user.UserResponse
import app.util.log
import com.quasavik.androidapp.R

@Composable
fun TaskPanel(
    userType: UserType = UserType.Creator,
    onboardingData: State<NetworkResult<OnBoardingStateResponse?>>,
    onTaskItemClick: (Task) -> Unit,
    onCollapseClick: () -> Unit,
    modifier: Modifier = Modifier,
    userProfile: UserResponse
) {
    // Despite its name, this flag decides whether the card is shown at all: it starts true and
    // only the all-tasks-done branch sets it false.
    val isLoading = remember { mutableStateOf(true) }
    // The card starts expanded, and the value survives recomposition through remember.
    val isExpanded = remember { mutableStateOf(true) }
    // The arrow turns to 180 degrees while expanded and back to 0 when collapsed, animating
    // between the two.
    val rotation by animateFloatAsState(targetValue = if (isExpanded.value) 180f else 0f)
    // The Spacer still takes the caller's modifier, so any size or padding the caller set is kept
    // after the card is hidden.
    if (!isLoading.value) {
        Spacer(
            modifier = modifier
        )
        return
    }
    // animateContentSize smooths the height change when the task list below appears or disappears.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .background(ColorPalette.colorIndigo, Dimensions.spacing16)
            .clip(Dimensions.spacing16)
            .clickable(onClick = {
                isExpanded.toggle()
            })
            .padding(20.dp)
    ) {
        // The title takes the spare width through weight, which keeps the arrow at the end of the
        // row.
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                text = stringResource(id = userType.titleRes),
                modifier = Modifier.weight(1f),
                color = ColorPalette.colorWhite,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            // The rotation comes from the animated value above, so it follows the expanded flag.
            drawIcon(
                R.drawable.ic_arrow_down_b0b0c4,
                modifier = Modifier.rotate(rotation)
            )
        }
        // The subtitle sits outside AnimatedVisibility, so it stays visible while the card is
        // collapsed.
        Text(
            text = stringResource(id = userType.subtitleRes),
            modifier = Modifier.padding(top = 4.dp),
            color = ColorPalette.colorRed,
            fontSize = 15.sp
        )
        // Collapsing removes both the placeholders and the task views, so ResultContent is not
        // composed while the card is collapsed.
        AnimatedVisibility(isExpanded.value) {
            Column(
                modifier = Modifier.padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                (onboardingData).ResultContent(
                    loading = {
                        userType.tasks.forEach { task ->
                            Spacer(
                                modifier = Modifier
                                    .height(64.dp)
                                    .fillMaxWidth()
                                    .background(
                                        ColorPalette.colorSilver,
                                        Dimensions.spacing12
                                    )
                                    .clip(Dimensions.spacing12)
                                    .placeholder(
                                        true,
                                        Dimensions.spacing12
                                    )
                            )
                        }
                    },

                    content = { tasksProgress ->
                        userType.tasks.forEach { task ->
                            FirstSessionTaskView(
                                task = task,
                                taskProgress = task.progress(
                                    null,
                                    tasksProgress,
                                    userProfile,
                                ),
                                onClick = {
                                    onTaskItemClick(
                                        task
                                    )
                                })
                        }
                        val notCompletedTask =
                            userType.tasks.firstOrNull { task ->
                                val progress = task.progress(
                                    null,
                                    tasksProgress,
                                    userProfile
                                )
                                "taskProgress :$task , $progress".log()
                                // A task counts as unfinished while done is below total: with
                                // progress 2/3 and 1/1 the first task is returned and the card
                                // stays. With 3/3 and 1/1 the result is null. An empty task list
                                // also gives null, so the card hides at once.
                                progress.done < progress.total
                            }
                        // every task is complete: hide the panel
                        if (notCompletedTask == null) {
                            // Writing this state during composition triggers a recomposition, and
                            // on that pass the early return draws only the Spacer. onCollapseClick
                            // runs in the same pass.
                            isLoading.value = false
                            onCollapseClick()
                        }
                    }
                )
            }
        }
    }
}
