/*
 * Renders the withdrawal checklist card: three requirement rows (identity, connected card, minimum
 * balance), a progress bar counting how many are met, and at most one action button. Requirement
 * states arrive as Compose State objects and the threshold comes from ConfigState, so the card
 * recomposes when any of them change. Clicks reach the caller through onVerifyClick and
 * onAddCardClick.
 */
package app.wallet.withdrawal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import config.ConfigState
import app.content.Button
import app.resources.StringResource
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.progress2.ProgressBar
import app.ui.state.ActiveState
import com.quasavik.androidapp.R

@Composable
fun WithdrawalScreen(
    kycProgressState: State<ProgressState>,
    balance: Int,
    onVerifyClick: () -> Unit,
    onAddCardClick: () -> Unit,
    connectedCardProgressState: State<ProgressState>,
    modifier: Modifier = Modifier,
    config: ConfigState
) {
    // Number of completed withdrawal requirements out of three
    val successSteps = remember(balance) {
        // balance is a plain Int, so it is the remember key that rebuilds this block; the State
        // reads inside let derivedStateOf recount when they change.
        derivedStateOf {
            var count = 0
            count += if (kycProgressState.value == ProgressState.Done) 1 else 0
            // The balance step counts only after config has loaded: balance 150 with minWithdrawal
            // 100 adds 1, while 99 adds 0.
            count += if (!config.isLoading.value && balance >= config.minWithdrawal.value) 1 else 0
            count += if (connectedCardProgressState.value == ProgressState.Done) 1 else 0

            count
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.colorBlue, AppShapes.card)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.to_withdraw_funds_you_need_to),
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Row(modifier = Modifier.padding(top = 13.dp)) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                ProgressStatus(
                    text = stringResource(id = R.string.verify_your_identity),
                    state = kycProgressState
                )
                ProgressStatus(
                    text = stringResource(id = R.string.connect_card),
                    state = connectedCardProgressState
                )
                // While config loads, this row is hidden and the count above also withholds the
                // step.
                if(!config.isLoading.value)
                    // With a minimum of 100 the label reads "Have $100 on balance"; the row is
                    // Done once balance reaches it.
                    ProgressStatus(text = "Have \$${config.minWithdrawal.value} on balance", state = remember(balance){derivedStateOf { if(balance >= config.minWithdrawal.value) ProgressState.Done else ProgressState.NotDone }})
            }

            // A count of 2 gives 2 × 1/3 ≈ 0.667 and the label 2/3.
            ProgressBar(
                progress = remember(successSteps) { derivedStateOf { successSteps.value * (1f / 3f) } },
                text = {
                    Text(text = "${successSteps.value}/3", color = ColorPalette.colorWhite, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                },
                modifier = Modifier
            )
        }
        // Verify shows when identity is NotDone, add card when identity is Done and card NotDone;
        // Loading or OnReview shows neither.
        if(kycProgressState.value == ProgressState.NotDone) {
            Button(
                text = StringResource.of(R.string.verify_identity),
                onClick = remember<(ActiveState) -> Unit> {
                    {
                        // The ActiveState supplied by Button is ignored.
                        onVerifyClick()
                    }
                },
                modifier = Modifier.padding(top = 24.dp)
            )
        } else if(kycProgressState.value == ProgressState.Done && connectedCardProgressState.value == ProgressState.NotDone) {
            Button(
                text = StringResource.of(R.string.connect_card),
                onClick = remember<(ActiveState) -> Unit> {
                    {
                        onAddCardClick()
                    }
                },
                modifier = Modifier.padding(top = 24.dp)
            )
        }
    }
}
