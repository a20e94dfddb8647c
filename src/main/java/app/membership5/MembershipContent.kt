/*
 * Shows, inside a 16 dp padded box, at most one button whose label and click action both come from
 * owner.tier.membership. The membership status and whether a subscription exists choose the label.
 * A click calls checkBalance on the owner with the same price amount shown in the label. It passes
 * checkBalance a MembershipLoader and a BalanceTopUpClickHandler, both built around the same
 * owner.
 */
package app.membership5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.Button
import app.feed2.BalanceTopUpClickHandler
import app.flow.checkBalance
import app.resources.StringResource
import com.quasavik.androidapp.R

class MembershipContent(private val owner: MembershipFragment) : @Composable (Composer, Int) -> Unit {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Box(modifier = Modifier.padding(16.dp)) {

            // Status 1 or 3 gives a label only when subscription is null; any other status, or any
            // non-null subscription, gives null and so no button at all.
            val buttonText = when {
                owner.tier.membership.status == 1 && owner.tier.membership.subscription == null ->
                    R.string.buy_membership_for

                owner.tier.membership.status == 3 && owner.tier.membership.subscription == null ->
                    R.string.resume_membership_for

                else -> null
            }

            if (buttonText != null) {
                Button(
                    text = StringResource.of(
                        buttonText,
                        owner.tier.membership.price.amount
                    ),
                    onClick = {
                        owner.checkBalance(
                            price = owner.tier.membership.price.amount,
                            onSufficientBalance = MembershipLoader(owner),
                            onTopUpClick = BalanceTopUpClickHandler(owner)
                        )
                    }
                )
            }
        }
    }
}
