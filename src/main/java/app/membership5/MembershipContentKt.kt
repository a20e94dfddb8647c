/*
 * Renders the scrollable membership purchase body: a plan card, then a line that depends on the
 * plan status, then the price row. The plan status ordinal picks the middle part, so reordering
 * the status enum changes which branch runs.
 */
package app.membership5

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.ui.scroll.ScrollableColumn
import app.membership.tiers.PriceRow
import app.membership3.PlanCardType
import app.membership3.PlanComposables
import app.text.InfoRow
import app.ui.requestcards.DateFormatType
import com.quasavik.androidapp.R
import app.banners.BannersResponse
import org.joda.time.DateTime
import app.resources.StringResource as UiText
import java.util.Date
import androidx.compose.foundation.layout.padding

@Composable
fun showContent(membership: BannersResponse) {
    ScrollableColumn(
        modifier = Modifier.padding(16.dp),
    ) {
        // The no-op action is remembered, so the same instance is passed on every recomposition.
        PlanComposables.renderPlanCard(membership, PlanCardType.UserMembershipToJoin, remember { NoopAction }, modifier = Modifier)
        // branches follow the declaration order of the plan status
        when (membership.plan.status.ordinal) {
            0 -> {
                // Shows today plus one calendar month; Joda clamps the result to the last day of
                // that month when the current day of month does not exist there.
                val date = DateTime(Date()).plusMonths(1).toDate()
                Text(
                    text = UiText.Factory.resource(R.string.next_charge_date, DateFormatType.Simple.dateFormat.format(date)).asString(),
                    modifier = Modifier.padding(top = 24.dp),
                    color = ColorPalette.colorLime,
                    fontSize = 14.sp,
                )
            }
            // Ordinal 1 throws IllegalStateException with an empty message, so this composable
            // must not be shown for that status.
            1 -> error("")
            2 -> {
                // charges may be null or empty. Then no next charge row is shown.
                membership.plan.charges?.getOrNull(0)?.let {
                    InfoRow.showInfoRow(
                        title = UiText.Factory.resource(R.string.resume_membership_next_charge_date, DateFormatType.Simple.dateFormat.format(it.date)).asString(),
                        modifier = Modifier.padding(top = 24.dp),
                    )
                }

            }
        }

        // The first dollar sign is literal, so an amount of 9.99 renders as $9.99.
        PriceRow.showPriceRow(title = "$${membership.plan.price.amount}", modifier = Modifier.padding(top = 24.dp))
    }
}
