/*
 * Draws the wallet dashboard as one scrolling list: a balance card, an optional withdrawal
 * checklist, a verification status row and the paged balance history. renderDashboard turns the
 * saved-cards result and the KYC status into two ProgressState values. It waits for the balance
 * result through showSingleState, then passes those derived states down. renderBalance gets the
 * card progress for its action buttons and a "verification not done" flag for its minimum-amount
 * notice. renderKycStatus draws nothing until a status is known.
 */
package balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cards.api.SavedCardsResponse
import com.quasavik.androidapp.R
import config.ConfigState
import design.AppFonts
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.icons.IconImage
import app.kyc3.KycStatus
import app.layout.MyLazyColumn as Content
import app.model.BalanceResponse
import app.ui.loading.clickableWithoutRipple as noRippleClickable
import app.payment.BalanceHistoryItemResponse
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import app.result.NetworkResult
import app.result.asSuccess
import app.result.isFailure
import app.result.isLoading
import app.result.isSuccess
import states.showSingleState
import app.wallet.withdrawal.ProgressState
import app.wallet.withdrawal.WalletActionButtons

/**
 * Takes historyItems as a star-projected paging list and casts it to BalanceHistoryItemResponse
 * items when building the list. Withdraw and details clicks default to no-ops.
 */
@Composable
fun renderDashboard(
    historyItems: androidx.paging.compose.LazyPagingItems<*>,
    balance: State<NetworkResult<BalanceResponse>>,
    kycStatus: State<KycStatus?>,
    onWithdrawClick: () -> Unit = {},
    onDetailsClick: () -> Unit = {},
    onVerifyClick: () -> Unit,
    onInfoClick: () -> Unit,
    savedCardsState: State<NetworkResult<SavedCardsResponse>>,
    onAddCardClick: () -> Unit,
    config: ConfigState,
) {
    // Progress of the saved cards step, recomputed whenever the cards request changes
    val cardsProgressState = remember {
        // The branch order matters: loading is tested before failure and success, and any other
        // result falls back to Loading. A failed request counts as NotDone, the same as having no
        // card.
        derivedStateOf {
            when {
                savedCardsState.value.isLoading -> ProgressState.Loading
                savedCardsState.value.isFailure -> ProgressState.NotDone
                savedCardsState.value.isSuccess -> {
                    // A success with zero cards gives NotDone, and one or more cards gives Done.
                    if (savedCardsState.value.asSuccess().data.cards.isEmpty()) ProgressState.NotDone
                    else ProgressState.Done
                }
                else -> ProgressState.Loading
            }
        }
    }

    // Progress of the verification step, recomputed whenever the KYC status changes
    val kycProgressState = remember {
        derivedStateOf {
            // A null status means none is known yet, so it shows as Loading. NotVerified and
            // Rejected both map to NotDone, so the checklist shows them the same way.
            when (kycStatus.value) {
                KycStatus.NotVerified -> ProgressState.NotDone
                KycStatus.UnderReview -> ProgressState.OnReview
                KycStatus.Rejected -> ProgressState.NotDone
                KycStatus.Verified -> ProgressState.Done
                null -> ProgressState.Loading
            }
        }
    }

    // The loading slot is an empty lambda, so nothing is drawn while the balance loads. The
    // content lambda receives the unwrapped BalanceResponse.
    showSingleState(
        state = balance,
        loading = {}
    ) { balance ->

        Content(contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp)) {
            item {
                // The card progress is passed as balanceState for the action buttons. kycState
                // becomes true for every verification state except Done, including Loading and
                // OnReview, so the minimum-amount notice stays up until verification finishes.
                renderBalance(
                    modifier = Modifier,
                    balance = balance,
                    onInfoClick = onInfoClick,
                    onWithdrawClick = onWithdrawClick,
                    onDetailsClick = onDetailsClick,
                    balanceState = cardsProgressState,
                    kycState = remember { derivedStateOf { kycProgressState.value != ProgressState.Done } }
                )
            }

            // With something to withdraw, the steps a withdrawal still waits for (verify, connect a card, the minimum)
            // with their buttons, until verified with a card: the slot onAddCardClick is for.
            if (balance.withdrawAfterHold > 0 && (kycProgressState.value != ProgressState.Done || cardsProgressState.value != ProgressState.Done)) item {
                // For example, with withdrawAfterHold 50, KYC Done and cards NotDone, this item is
                // added. With both steps Done, or with withdrawAfterHold 0, it is left out.
                app.wallet.withdrawal.WithdrawalScreen(kycProgressState, balance.withdrawAfterHold.toInt(), onVerifyClick,
                    onAddCardClick, cardsProgressState, Modifier.padding(top = 12.dp), config)
            }

            item {
                // This item is always added, but it has no content while the KYC status is null.
                renderKycStatus(kycStatus, Modifier.padding(top = 12.dp))
            }

            // The balance's movements (BalanceHistorySource's pages), newest first, then a spinner while a page loads.
            @Suppress("UNCHECKED_CAST")
            items(historyItems as LazyPagingItems<BalanceHistoryItemResponse>, itemContent = BalanceComposables.historyItemContent)
            // Only refresh and append are checked, so the spinner follows the list both during the
            // first load and while later pages arrive. Prepend loading never shows it.
            if (historyItems.loadState.refresh is LoadState.Loading || historyItems.loadState.append is LoadState.Loading) {
                item { BalanceComposables.progressContent() }
            }
        }
    }
}

/**
 * Shows a fixed title and the status in one rounded card row.
 */
@Composable
fun renderKycStatus(
    kycStatus: State<KycStatus?>,
    modifier: Modifier
) {
    // Returning here leaves the list item empty rather than showing a placeholder.
    if (kycStatus.value == null) return
    val status = kycStatus.value!!

    // The background is painted with the card shape and then clipped to that same shape, so the
    // content cannot draw past the rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.colorCard, AppShapes.card)
            .clip(AppShapes.card)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(com.quasavik.androidapp.R.string.kyc_verification_status),
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The text and its colour both come from the KycStatus value itself.
        Text(
            text = status.label,
            color = status.colorRes,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Builds the balance card top to bottom: title, estimated balance with an optional info icon, held
 * and available amounts, an optional notice, and the action buttons.
 */
@Composable
fun renderBalance(
    modifier: Modifier,
    balance: BalanceResponse,
    onInfoClick: (() -> Unit)? = null,
    onWithdrawClick: () -> Unit,
    onDetailsClick: () -> Unit,
    balanceState: State<ProgressState>,
    kycState: State<Boolean>
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.colorCard, AppShapes.card)
            .clip(AppShapes.card)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.wallet_credits),
            modifier = Modifier,
            fontSize = 16.sp,
            color = ColorPalette.colorWhite,
            fontWeight = FontWeight.SemiBold
        )

        Row(
            modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first "$" is a literal currency sign, and the "${...}" after it is a string
            // template.
            Text(
                text = "$${cu.k_2.k(balance.estimatedBalance)}",
                fontSize = 28.sp,
                color = ColorPalette.colorWhite,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.numbers
            )

            // The icon only appears when a callback is given. renderDashboard always passes one,
            // because its own onInfoClick is non-nullable.
            if (onInfoClick != null) {
                val infoIconId = R.drawable.ic_info_v2
                IconImage(
                    iconRes = infoIconId,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .noRippleClickable { onInfoClick() }
                )
            }
        }

        // Amounts on hold and available for withdrawal
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
        ) {
            // The held sum (held balance and held withdrawals) is shown under the on-hold label. The
            // trailing space separates the amount from its label.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                        // The trailing space keeps the amount apart from the gray label appended
                        // next.
                        append("$${cu.k_2.k(balance.totalHoldedSum)} ")
                    }
                    withStyle(SpanStyle(color = ColorPalette.colorGray, fontSize = 14.sp)) {
                        append(stringResource(R.string.balance_on_hold))
                    }
                },
                color = ColorPalette.colorWhite,
                fontSize = 13.sp,
                textAlign = TextAlign.Start
            )

            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                        // The leading space, together with the 24dp start padding, keeps this
                        // amount apart from the on-hold label. The trailing space separates it
                        // from its own label.
                        append(" $${cu.k_2.k(balance.available)} ")
                    }
                    withStyle(SpanStyle(color = ColorPalette.colorGray, fontSize = 14.sp)) {
                        append(stringResource(R.string.balance_available_for_withdrawal))
                    }
                },
                modifier = Modifier.padding(start = 24.dp),
                color = ColorPalette.colorWhite,
                fontSize = 13.sp,
                textAlign = TextAlign.Start
            )
        }

        // True whenever verification is not Done, as derived in renderDashboard.
        if (kycState.value) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .background(ColorPalette.colorNotice, AppShapes.notice)
                    .height(40.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconImage(iconRes = R.drawable.ic_info_v2)
                Text(
                    text = stringResource(R.string.minimal_amount_for_withdraw),
                    color = ColorPalette.colorNoticeText,
                    fontSize = 12.sp
                )
            }
        }

        // The buttons react to the saved-card progress, not to the balance amount, despite the
        // parameter name.
        WalletActionButtons(
            modifier = Modifier.padding(top = 24.dp),
            balanceState = balanceState,
            onWithdrawClick = onWithdrawClick,
            onDetailsClick = onDetailsClick
        )
    }
}
