/*
 * Building blocks for the creator-account switch screen. showObservedStateScreen hands the
 * observed user state to showSingleState along with the two lambdas from CreatorSwitchLambdas.
 * Those lambdas then call showAvatarHeader and showFeatureItem to lay out the avatar and the
 * feature rows.
 */
package app.profile7

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions as ShapePalette
import app.ui.singletons.showSingleState
import app.ui.icons.IconImage.drawIcon
import app.result.NetworkResult
import app.user.UserResponse
import com.quasavik.androidapp.R

/**
 * Passes on the State object itself, not its current value, together with a spinner lambda and a
 * lambda that takes a UserResponse.
 */
@Composable
fun showObservedStateScreen(
    observeAsStateWithInitialLoading: State<NetworkResult<UserResponse>>
) {
    showSingleState(
        observeAsStateWithInitialLoading,
        placeholderContent = CreatorSwitchLambdas.placeholderLambda,
        bottomBarContent = CreatorSwitchLambdas.bottomButtonLambda
    )
}


@Composable
fun showAvatarHeader(
    title: String
) {
    // Box draws its children in order, so the back icon sits at the bottom, the 128.dp filled
    // shape over it and the Header on top, all centred on one another.
    Box(
        contentAlignment = Alignment.Center,
    ) {
        drawIcon(
            iconRes = R.drawable.ic_change_to_creator_account_avatar_back,
        )
        Box(
            modifier = Modifier
                .background(ColorPalette.colorAvatarBackground, ShapePalette.shapeAvatar)
                .size(128.dp)
        )
        // Header gets size 124 against the 128.dp shape beneath it, so the shape shows as a thin
        // rim around it. The caller passes user.avatar.orEmpty() as title, which is an empty
        // string when the avatar is null.
        Header(
            size = 124,
            title = title
        )
    }
}


@Composable
fun showFeatureItem(
    @DrawableRes
    iconRes: Int,
    @StringRes
    textRes: Int
) {

    // spacedBy with CenterHorizontally keeps icon and text 8.dp apart and centres the pair when
    // the row is wider than its content.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text beside it.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
        )

        Text(
            text = stringResource(textRes),
            modifier = Modifier,
            color = ColorPalette.colorWhite,
            fontSize = 14.sp
        )
    }
}
