/*
 * Lays out the top-up and withdrawal buttons side by side in a full-width row with a 15 dp gap.
 * Only the withdrawal button gets a state, and that state is mapped from the caller's Boolean
 * State.
 */
package app.wallet.withdrawal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.Button
import app.ui.state.ActiveState
import app.resources.StringResource

/**
 * 钱包页操作按钮组
 *
 * 包含充值和提现按钮，使用水平布局排列，两个按钮平分宽度。
 * 根据提现按钮的激活状态更新提现按钮样式
 */
@Composable
fun showActionButtons(
    modifier: Modifier = Modifier,                 // 父级布局修饰符
    onTopUpClick: () -> Unit = {},    // 充值按钮点击回调
    onWithdrawalClick: () -> Unit = {},   // 提现按钮点击回调
    isWithdrawalButtonActive: State<Boolean>  // 提现按钮是否激活
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(15.dp)
    ) {

        // Both buttons use weight(1f) and split the width left after the gap, so on a 360 dp row
        // each gets (360 − 15) / 2 = 172.5 dp.
        Button(
            text = StringResource.fromRes(WalletAction.TopUp.titleRes),
            onClick = { onTopUpClick() },
            modifier = Modifier.weight(1f)
        )

        // Reading isWithdrawalButtonActive.value here recomposes the row when it changes.
        // rememberUpdatedState keeps one State object and updates its value.
        Button(
            text = StringResource.fromRes(WalletAction.Withdrawal.titleRes),
            onClick = { onWithdrawalClick() },
            state = rememberUpdatedState(if (isWithdrawalButtonActive.value) ActiveState.ACTIVE else ActiveState.NOT_ACTIVE),
            modifier = Modifier.weight(1f)
        )
    }
}
