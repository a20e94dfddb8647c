/*
 * Lays out the surroundings of the innerTextField it is given. These are a 36dp row with a search
 * icon, the field over a placeholder shown while the text is empty, and a clear icon that fades in
 * while the text has non-blank content. Text is read from textState on each recomposition, but
 * clearing goes through onValueChange. The caller's handler must therefore update textState for
 * the placeholder and icon to react.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.loading.thenIf as addIf
import app.design.ColorPalette as AppColors
import com.quasavik.androidapp.R

internal class SearchFieldContent(
    private val onBackClick: (() -> Unit)?,
    private val textState: MutableState<String>,
    private val onValueChange: (String) -> Unit,
    private val focusManager: FocusManager
) {

    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        // The SearchClearAction is remembered per onBackClick, so a new one is made only when that
        // callback changes. It is handed to addIf together with the non-null check on onBackClick.
        Row(
            modifier = Modifier
                .height(36.dp)
                .addIf(onBackClick != null, remember(onBackClick) { SearchClearAction(onBackClick) }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
            )

            Box(
                Modifier
                    .weight(1f, fill = true)
                    .padding(horizontal = 12.dp)
            ) {
                // Placeholder shown while the field is empty
                if (textState.value.isEmpty()) {
                    Text(
                        text = stringResource(R.string.search),
                        style = LocalTextStyle.current.copy(
                            color = AppColors.searchPlaceholder,
                            fontSize = 16.sp,
                        ),
                    )
                }

                // It is drawn after the placeholder in the same Box, so it sits on top of it.
                innerTextField()
            }
            // This uses isNotBlank, unlike the placeholder's isEmpty check. For text of only
            // spaces, such as "  ", neither the placeholder nor the clear icon shows.
            AnimatedVisibility(
                visible = textState.value.isNotBlank(),
                enter = fadeIn(initialAlpha = 0.4f),
                exit = fadeOut(animationSpec = tween(200)),
            ) {
                // The with block brings ClearIconContent into scope as a receiver. Its
                // AnimatedVisibilityScope extension invoke can then be called with the receiver of
                // this AnimatedVisibility content.
                with(
                    ClearIconContent(
                        onValueChange = onValueChange,
                        focusManager = focusManager,
                    )
                ) {
                    invoke()
                }
            }
        }
    }
}
