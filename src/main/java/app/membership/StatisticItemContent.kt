/*
 * Shows either a tip or the statistic list, chosen by the statistic's tier count. With zero tiers
 * it draws centred tip text and an add-tiers button. With any other count it draws the list from
 * the loading state and a details button. Both buttons route to the same open-tiers callback
 * through ClickAdapter.
 */
package app.membership

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.state.ButtonIcon
import com.quasavik.androidapp.R
import app.content.BlueRaisedFilledButton
import app.text.UiText
import app.banners.BannerListResponse
import app.design.ColorPalette as AppColors
import app.result.NetworkResult

/**
 * Показывает состояние элемента статистики.
 *
 * @param statisticsState Состояние загрузки статистики.
 * @param statistic Статистика, которая может содержать данные о тир-членствах.
 * @param onOpenTiersScreenClick Действие при нажатии на кнопку.
 * */
@Composable
internal fun StatisticItemContent(
    statisticsState: State<NetworkResult<BannerListResponse>>,
    statistic: BannerListResponse,
    onOpenTiersScreenClick: () -> Unit
) {
    val bannersCount = statistic.tiersCount()

    // Only exactly zero takes the tip branch; a count of 3, for example, shows the list.
    if (bannersCount == 0){
        val tipDescription = stringResource(R.string.create_membership_tiers_tip)
        Text(
            text = tipDescription,
            color = AppColors.tipText,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 8.dp)
        )
        val tipButtonText = UiText.fromResource(R.string.add_tiers)

        BlueRaisedFilledButton(
            content = tipButtonText,
            onClick = remember { ClickAdapter(onOpenTiersScreenClick) },
            height = 40,
            modifier = Modifier.padding(top = 16.dp)
        )
    } else {
        // The list reads the whole statisticsState rather than the already loaded statistic, and
        // StatisticIdSelector turns each item into its id.
        BannerListResponseList(
            statisticsState,
            StatisticIdSelector,
            modifier = Modifier.padding(top = 8.dp)
        )
        val buttonText =
            UiText.fromResource(R.string.view_details)
        BlueRaisedFilledButton(
            leadingIconState = ButtonIcon.Leading.Details,
            content = buttonText,
            onClick = remember { ClickAdapter(onOpenTiersScreenClick) },
            height = 40,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
