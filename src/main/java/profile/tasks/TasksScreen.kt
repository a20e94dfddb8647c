/*
 * Renders the task screen from three loaded sources: the user profile plus an older and a newer
 * onboarding progress snapshot. showThreeStates on the profile state combines all three and shows
 * a spinner while loading. On success it shows a page with an image, a title and one row per task.
 * Each row's progress comes from Task.progressState given both snapshots and the user, and clicks
 * go back to the caller through onTaskClick.
 */
package profile.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.onboarding.OnBoardingStateResponse
import app.result.NetworkResult
import app.user.UserResponse
import app.firstsession.view.FirstSessionTaskView
import tasks.Task
import app.ui.icons.IconImage as ResourceImage
import app.ui.scroll.ScrollableColumn
import app.ui.progress.spinner
import app.ui.state.showThreeStates
import com.quasavik.androidapp.R

/**
 * Holds no state; every piece of data and every callback arrives as a parameter.
 */
object TasksScreen {
    @JvmStatic
    @Composable
    fun Content(
        profileLoadState: State<NetworkResult<UserResponse>>,
        onTaskClick: (Task) -> Unit,
        currentProgress: State<NetworkResult<OnBoardingStateResponse>>,
        newProgress: State<NetworkResult<OnBoardingStateResponse>>

    ) {
        profileLoadState.showThreeStates(
            currentProgress,
            newProgress,
            loadingContent = { spinner() },
            successContent = { userResponse, oldProgress, newProgress ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // Top-aligned inside the Box, with 80dp top padding and 16dp on each side; it
                    // stacks the image, the title, then the task list.
                    ScrollableColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 80.dp)
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ResourceImage(R.drawable.ic_task_done_screen)
                        Text(
                            text = stringResource(R.string.task_complete),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 18.dp),
                            color = ColorPalette.textPrimary,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        Column(
                            modifier = Modifier.padding(top = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // If creatorOrUserWay or its tasks is null, no rows are drawn, but the
                            // image and title still show. Each row is passed visible = true.
                            userResponse.creatorOrUserWay?.tasks?.forEach { task ->
                                FirstSessionTaskView(
                                    task = task,
                                    taskProgress = task.progressState(oldProgress, newProgress, userResponse),
                                    onClick = { onTaskClick(task) },
                                    visible = true
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}
