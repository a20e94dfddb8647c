/*
 * Shows an enabled-sound or disabled-sound icon in an IconButton, based on the current sound
 * state. A tap calls onChangeSoundState only while isClickable is true.
 */
package app.attachfile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quasavik.androidapp.R

@Composable
fun SoundToggle(
    isSoundEnable: State<Boolean>,
    onChangeSoundState: () -> Unit,
    modifier: Modifier = Modifier,
    isClickable: State<Boolean>
) {
    // Reading isSoundEnable.value here makes the icon recompose whenever the sound state changes.
    val iconRes =
        if (isSoundEnable.value) R.drawable.ic_enable_sound else R.drawable.ic_disable_sound
    // A 32dp box with 8dp inner padding holds a 16dp icon.
    IconButton(
        modifier = modifier,
        iconRes = iconRes,
        size = 32f,
        iconPadding = 16.dp,
        insidePaddingValue = PaddingValues(8.dp),
        isEnabled = isClickable,
        onClick = InvokeCallbackAction(onChangeSoundState)
    )
}
