/*
 * Holds the two composable lambdas the creator-switch screen gives to showSingleState: a spinner
 * placeholder, and a builder that turns a UserResponse into a column of avatar header, title,
 * subtitle and three feature rows. Because they are vals in an object, they are created once and
 * the same instances are passed on every recomposition.
 */
package app.profile7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.ui.scroll.ScrollableColumn
import app.ui.progress.spinner
import app.user.UserResponse
import com.quasavik.androidapp.R

object CreatorSwitchLambdas {

    val placeholderLambda: @Composable () -> Unit = {
        spinner()
    }

    /**
     * Everything sits in one ScrollableColumn, centred both ways, with 16.dp side padding keeping
     * the text off the screen edges.
     */
    val bottomButtonLambda: @Composable (UserResponse) -> Unit =
        { user ->

            ScrollableColumn(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // orEmpty turns a null avatar into an empty string, so the non-null title
                // parameter of showAvatarHeader always receives a value.
                showAvatarHeader(
                    user.avatar.orEmpty(),
                )
                // The top paddings step 50.dp, 16.dp and 20.dp between header, title, subtitle and
                // feature list. The 28.sp SemiBold title stands above the 16.sp subtitle.
                Text(
                    text = stringResource(
                        R.string.switch_to_creator_account,
                    ),
                    modifier = Modifier.padding(
                        top = 50.dp,
                    ),
                    color = ColorPalette.colorWhite,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(
                        R.string.switch_to_creator_account_screen_subtitle,
                    ),
                    modifier = Modifier.padding(
                        top = 16.dp
                    ),
                    color = ColorPalette.colorWhite,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
                // spacedBy(10.dp) puts 10.dp only between the three feature rows, not before the
                // first or after the last. Each row pairs a drawable with its string resource.
                Column(
                    modifier = Modifier.padding(
                        top = 20.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    showFeatureItem(
                        R.drawable.ic_lightning_purple,
                        R.string.switch_to_creator_account_screen_first_item
                    )

                    showFeatureItem(
                        R.drawable.ic_star_filled_yellow,
                        R.string.switch_to_creator_account_screen_second_item
                    )

                    showFeatureItem(
                        R.drawable.ic_emoji_violet,
                        R.string.switch_to_creator_account_screen_third_item
                    )
                }

            }
        }
}
