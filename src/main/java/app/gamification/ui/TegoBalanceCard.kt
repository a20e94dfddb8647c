/*
 * Draws the balance card from a profile held in Compose State. While the result is not a success,
 * the card gets a loading placeholder. Once it is a success, the token balance is formatted and
 * shown. The same text feeds both the large balance line and, when it parses to a positive number,
 * a claim button that invokes the caller's callback. Because userProfile.value is read inside the
 * composable, the card recomposes when the state changes. A top-level overload casts a
 * nullable-typed profile state to this signature and forwards to it.
 */
package app.gamification.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import com.quasavik.androidapp.R
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.icons.IconImage
import app.ui.loading.placeholder
import app.result.NetworkResult
import app.result.asSuccess
import app.result.isSuccess
import app.resources.StringResource
import app.user.UserResponse

/**
 * Tego balance card: shows the level holder label, the user's tEGO balance
 * and a claim button (visible only when the balance is above zero).
 */
object TegoBalanceCard {

    @JvmStatic
    @Composable
    fun TegoBalanceContent(
        userProfile: State<NetworkResult<UserResponse>>,
        onClaimClick: () -> Unit,
        modifier: Modifier,
    ) {
        // The placeholder modifier receives true whenever the profile result is anything but a
        // success, and false once it succeeds.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(ColorPalette.colorBlue, Dimensions.spacing24)
                .placeholder(!userProfile.value.isSuccess(), Dimensions.spacing24),
        ) {
            // The icon is placed before the column so it is drawn beneath the text, pinned to the
            // box's top-end corner.
            IconImage(
                R.drawable.image_ego_token,
                modifier = Modifier.align(Alignment.TopEnd),
            )
            Column(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            ) {
                Text(
                    text = stringResource(R.string.gamification_level_holder),
                    color = ColorPalette.colorRed,
                    fontSize = 16.sp,
                )
                // asSuccess is reached only after isSuccess has returned true, so the success data
                // and its tokenBalance are read only then.
                val tego = if (userProfile.value.isSuccess()) {
                    cu.k_2.k(userProfile.value.asSuccess().data.tokenBalance)
                } else {
                    "1"
                }
                Text(
                    text = "$tego tEGO",
                    modifier = Modifier.padding(top = 12.dp),
                    color = ColorPalette.colorYellow,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The button appears only when the text is non-blank and parses to a value above
                // zero. For example, "0" or "0.0" keeps it hidden, while "2.5" shows it.
                if (!tego.isBlank() && tego.toDouble() > 0) {
                    // The label appends the same amount to the resource text, for example "<button
                    // text> 2.5 tEGO". A click simply invokes onClaimClick.
                    Button(
                        text = StringResource.from(
                            stringResource(R.string.tego_wallet_main_page_btn_txt) + " $tego tEGO"
                        ),
                        onClick = { onClaimClick() },
                        modifier = Modifier.padding(top = 16.dp),
                    )
                }
            }
        }
    }
}

/** The card as the wallet's top item (app.wallet.ComingSoonItem) calls it: its profile state typed nullable, the claim as onAction. */
@Suppress("UNCHECKED_CAST")
@Composable
fun TegoBalanceContent(profileState: State<NetworkResult<UserResponse?>>, onAction: () -> Unit, modifier: Modifier) =
    TegoBalanceCard.TegoBalanceContent(profileState as State<NetworkResult<UserResponse>>, onAction, modifier)
