/*
 * Draws the path-choice screen in Compose. ChoiceWayScreen shows only a spinner while isLoading
 * holds true. Otherwise it lays out a logo, a title and subtitle, one ChoiceOption card each for
 * the creator and fan roles, and a warning row. Each card takes its colour, icon and texts from
 * the UserType it is given and forwards taps to its callback.
 */
package app.membership.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.icons.IconImage
import app.ui.progress.spinner
import com.quasavik.androidapp.R
import onboarding.UserType

@Composable
fun ChoiceWayScreen(
    onChooseCreatorWay: () -> Unit,
    onChooseUserWay: () -> Unit,
    isLoading: MutableState<Boolean>
) {
    // Reading isLoading.value here makes the composable recompose when the fragment sets it to
    // false, and the early return skips the whole layout until then.
    if (isLoading.value) {
        spinner()
        return
    }

    // Children stack from the top with 16dp side padding, and each child's own top padding sets
    // the gap above it.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconImage.drawIcon(R.drawable.logo, modifier = Modifier.size(72.dp))
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.welcome_to_quasavik),
            color = ColorPalette.colorWhite,
            fontSize = 29.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.select_what_you_like_to_do_next),
            modifier = Modifier.padding(top = 8.dp),
            color = ColorPalette.colorWhite,
            fontSize = 17.sp,
            textAlign = TextAlign.Center
        )
        val userCreator = UserType.Creator
        // The 32dp top gap sets the role cards apart from the header text, and the fan card sits
        // 8dp below this one.
        ChoiceOption(userCreator, onClick = { onChooseCreatorWay() }, modifier = Modifier.padding(top = 32.dp))

        ChoiceOption(UserType.Fan,
            onClick = {
                onChooseUserWay()
            },
            modifier = Modifier.padding(top = 8.dp))

        // Modifier order matters here: the first padding spaces the row from the fan card, the
        // background paints a full-width rounded card, and the inner padding insets the icon and
        // text within it.
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .background(ColorPalette.colorCardBackground, Dimensions.cornerShape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.Top
        ) {
            IconImage.drawIcon(R.drawable.ic_info_v2)
            Text(
                text = stringResource(R.string.choose_way_warning),
                modifier = Modifier.padding(start = 8.dp),
                color = ColorPalette.colorRed,
                fontSize = 13.sp,
            )
        }
    }
}

@Composable
fun ChoiceOption(
    option: UserType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background is painted with the corner shape, and clip then bounds the click indication
    // to the same rounded outline because clickable comes after it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = option.color,
                shape = Dimensions.cornerShape
            )
            .clip(Dimensions.cornerShape)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconImage.drawIcon(option.iconRes)
        // weight(1f) gives the text column all the width left after the two icons, which keeps the
        // arrow at the right end; long texts wrap instead of pushing it off.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = stringResource(option.titleRes),
                color = ColorPalette.colorWhite,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(option.subtitleRes),
                color = ColorPalette.colorWhite,
                fontSize = 15.sp
            )
        }
        IconImage.drawIcon(
            R.drawable.ic_arrow_right,
            modifier = Modifier.padding(start = 19.dp, end = 24.dp)
        )
    }
}
