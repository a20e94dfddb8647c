/*
 * Draws the filled question-mark drawable without a content description. Its pointer input goes to
 * a QuestionIconTap built from onClick, which defaults to a no-op.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import app.ui.input.NoOpAction
import com.quasavik.androidapp.R

@Composable
fun showQuestionIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = NoOpAction,
) {
    Image(
        painter = painterResource(id = R.drawable.ic_question_filled), null,
        modifier = modifier.pointerInput(Unit, remember(onClick) { QuestionIconTap(onClick) })
    )
}
