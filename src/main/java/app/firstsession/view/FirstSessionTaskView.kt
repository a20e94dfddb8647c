/*
 * Renders a clickable card for one task, with an icon, a circular progress ring, a title with a
 * step count and a description. FirstSessionTaskView keeps its own shown progress value, which a
 * coroutine raises toward taskProgress.progress(). It passes that state to TaskProgressIcon, which
 * draws the ring only while the value is between 0 and 1 and shows a check mark from 1 upward.
 * While the shown value lags behind, the icon is scaled up. When value is below index, a one-shot
 * Lottie animation plays in a popup beside the card.
 */
package app.firstsession.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import app.design.ColorPalette
import app.design.Dimensions
import tasks.Task
import tasks.TaskProgress
import app.ui.progress2.CircularLoader
import app.util.log
import app.ui.LayeredImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.quasavik.androidapp.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FirstSessionTaskView(task: Task, taskProgress: TaskProgress, onClick: () -> Unit, visible: Boolean = false, modifier: Modifier = Modifier) {
    // The remember has no keys, so visible only seeds the state on first composition. Nothing here
    // sets it back to false once it is true.
    val isVisible = remember { mutableStateOf(visible) }

    // An unfinished task makes the view visible.
    LaunchedEffect(taskProgress) {
        // For example, index 2 of total 3 shows the card, while index 3 of 3 leaves the flag
        // unchanged.
        if (taskProgress.index < taskProgress.total) {
            isVisible.value = true
        }
    }
    if (isVisible.value) {
        val mod =
            modifier
                .fillMaxWidth()
                .background(ColorPalette.colorCardBackground, Dimensions.cardShape)
                .clip(Dimensions.cardShape)
                .clickable(onClick = onClick)
        val index = taskProgress.index
        val count = taskProgress.total
        val value = taskProgress.value

        // The starting value works out to value / count, so value 1 with count 4 gives 0.25.
        // Without a value it starts at progress() and so shows no animation. It is remembered
        // without keys, so later it changes only through the loop below.
        val taskProgressInPercents = remember {
            mutableStateOf(
                value?.let { it.toFloat() * 100f / count / 100f } ?: run { taskProgress.progress() },
            )
        }

        // This is 1.2 while the shown value lags the real progress, and it animates back to 1 once
        // the loop catches up.
        val scale by animateFloatAsState(
            if (taskProgressInPercents.value < taskProgress.progress()) 1.2f else 1f,
        )

        // A change of index or value cancels the running loop and starts a new one. The loop only
        // adds, so a drop in progress() leaves the shown value where it was.
        LaunchedEffect(index, value) {
            launch {
                "taskProgressInPercents.value LaunchedEffect:${taskProgressInPercents.value} , ${taskProgress.progress()}".log()
                // Step the shown progress up to the actual progress.
                while (taskProgressInPercents.value < taskProgress.progress()) {
                    delay(5)
                    // The value grows 0.01 every 5 ms, so going from 0.25 to 0.5 takes about 25
                    // steps. Float steps can end slightly past the target.
                    taskProgressInPercents.value += 0.01f
                    "taskProgressInPercents.value while:${taskProgressInPercents.value}".log()
                }
            }
        }
        "taskProgressInPercents.value type:$task,$taskProgress,${taskProgressInPercents.value}".log()
        // The Box holds both the row and the Popup, so the popup is placed relative to the card.
        Box(mod) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(9.dp),
                Arrangement.spacedBy(9.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TaskProgressIcon(
                    task.icon,
                    taskProgressInPercents,
                    Modifier
                        .scale(scale),
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = buildString {
                            append(stringResource(task.title))
                            // The count suffix, such as " (2/3)", appears only for tasks with more
                            // than one step, and only until the shown progress reaches 1.
                            if (count > 1 && taskProgressInPercents.value < 1f) {
                                append(" ($index/$count)")
                            }
                        },
                        modifier = modifier,
                        color = ColorPalette.colorWhite,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = stringResource(task.description()),
                        modifier = modifier,
                        color = ColorPalette.colorRed,
                        fontSize = 12.sp,
                    )
                }
            }
            // For example, value 1 with index 2 shows the popup.
            if (value != null && value < index) {
                // 80.dp.value is the bare number 80, so the offset is 80 pixels and is not scaled
                // by screen density.
                Popup(alignment = Alignment.CenterStart, offset = IntOffset(80.dp.value.toInt(), 0)) {
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(R.raw.first_session_task_progress),
                    )
                    val progress by animateLottieCompositionAsState(composition)
                    // Drawing stops once the animation reaches its end, so it plays once and then
                    // disappears.
                    if (progress < 1f) {
                        LottieAnimation(composition, { progress }, Modifier)
                    }
                }
            }
        }
    }
}

@Composable
fun TaskProgressIcon(icon: Int, progress: State<Float>, modifier: Modifier = Modifier) {
    Box(modifier.size(46.dp), contentAlignment = Alignment.Center) {
        // At 0 no ring is drawn, and at 1 or more the check mark replaces it.
        if (progress.value > 0 && progress.value < 1) {
            CircularLoader(
                progress.value,
                3,
                ColorPalette.colorSlate,
                46.dp,
            )
        }

        val isComplete = progress.value >= 1
        LayeredImage(if (isComplete) R.drawable.ic_check else icon, 40.dp, if (isComplete) ColorPalette.colorSlate else ColorPalette.colorBlush, iconSize = 20.dp)
    }
}
