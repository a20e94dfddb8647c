/*
 * Lays out one row with a switch, a tappable label and an info icon. Both the switch and the label
 * change the shared MutableState first and then pass the new value to the optional
 * onCheckedChange. Because of that order, the caller's callback sees the value the state already
 * holds. The icon only calls onPrivateInfoClick and leaves the state alone.
 */
package app.privacy

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.resources.StringResource
import app.text.StyledText
import app.ui.colors.RequestDisposable
import app.ui.icons.IconImage
import app.ui.loading.clickableWithoutRipple
import app.ui.loading.createRoundClickable
import app.ui.loading.toggle
import com.quasavik.androidapp.R

@Composable
fun PrivateInfoRow(
    isChecked: MutableState<Boolean>,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier,
    onPrivateInfoClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike PrivacySwitch, this handler stores the new value in isChecked itself, so callers
        // need not update the state. They may still pass a callback or leave it null. The colors
        // match PrivacySwitch's defaults.
        Switch(
            checked = isChecked.value,
            onCheckedChange = {
                isChecked.value = it
                onCheckedChange?.invoke(it)
            },
            modifier = Modifier,
            colors = RequestDisposable.switchColors(
                trackColor = ColorPalette.colorWhite,
                thumbColor = ColorPalette.colorIvory,
                contentAlpha = 1f
            )
        )
        // Because of weight(1f), the label takes the width the row has left over, which pushes the
        // info icon to the far end.
        StyledText.showStyledText(
            text = StringResource.fromId(R.string.keep_response_private),
            color = ColorPalette.colorWhite,
            fontSize = 13.sp,
            // Tapping the label toggles the switch as well
            modifier = Modifier
                .createRoundClickable {
                    isChecked.toggle()
                    // The value is read after toggle(), so the callback gets the state as it now
                    // stands, as the switch's own handler passes it.
                    onCheckedChange?.invoke(isChecked.value)
                }
                .padding(start = 2.dp)
                .weight(1f)
        )
        // Tapping the icon shows no ripple and only forwards the click to onPrivateInfoClick.
        IconImage.drawIcon(
            iconRes = R.drawable.ic_info_v2,
            modifier = Modifier.padding(start = 10.dp).clickableWithoutRipple {
                onPrivateInfoClick.invoke()
            }
        )
    }
}
