/*
 * Draws one tappable country row with the name, an optional amber note and a trailing check icon.
 * All three checked-dependent parts read checked.value, so whoever owns that state decides how the
 * row looks. By default, onClick flips that same state. The placement picks a clip shape, so rows
 * stacked in a list can differ at their edges.
 */
package app.chips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.anchor.ItemPlacement
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.loading.thenIf as addIf
import com.quasavik.androidapp.R

object CountryItemRow {

    @Composable
    fun CountryItem(
        name: String = "Canada",
        checked: MutableState<Boolean> = remember { mutableStateOf(false) },
        highlightChecked: Boolean = true,
        color: Color = Color.Unspecified,
        onClick: () -> Unit = { checked.value = !checked.value },
        positionType: ItemPlacement,
        dontDisplayCountryWhereYouResidence: Boolean = true,
    ) {
        // the clip shape follows the declaration order of ItemPlacement
        val shape = when (positionType.ordinal) {
            0 -> Dimensions.spacing8
            1 -> Dimensions.smallPaddingEnd
            // Ordinal 2 gives null, which the chain below treats as no clip. Any ordinal above 3
            // throws, so each new ItemPlacement constant needs a branch here.
            2 -> null
            3 -> Dimensions.smallPadding
            else -> throw NoWhenBranchMatchedException()
        }
        // Order matters here. Clip comes first, so the touch feedback and the purple highlight are
        // both cut to the shape. Padding follows the background, so the highlight also fills the
        // 16 by 11 dp inset. The highlight needs both checked.value and highlightChecked.
        Row(
            Modifier
                .addIf(shape != null) { clip(shape!!) }
                .clickable { onClick() }
                .addIf(checked.value && highlightChecked) { background(ColorPalette.colorPurple) }
                .padding(horizontal = 16.dp, vertical = 11.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = name,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = color,
                fontSize = 16.sp
            )
            // Shown only when the row is checked and dontDisplayCountryWhereYouResidence is true,
            // which is the default.
            if (checked.value && dontDisplayCountryWhereYouResidence) {
                Text(
                    text = "(your country)",
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .align(Alignment.CenterVertically),
                    color = ColorPalette.colorAmber,
                    fontSize = 14.sp
                )
            }
            // The weighted spacer takes all the leftover width, which pushes the check icon to the
            // row's end whatever the name length.
            Spacer(modifier = Modifier.weight(1f))
            if (checked.value) {
                Image(
                    painter = painterResource(id = R.drawable.ic_select_from_list_checked),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
        }

    }
}
