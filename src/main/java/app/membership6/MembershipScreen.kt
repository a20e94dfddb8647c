/*
 * Composes the tier detail screen inside a scrollable column that fills the screen. At the top is
 * a 200dp header with the cover image and a back arrow. Below it come the current tier label, the
 * title, the monthly price, and a next charge date for cancelled plans only. The description and
 * the plan's feature list follow.
 */
package app.membership6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.membership3.LabelValueText
import app.membership3.PlanComposables
import app.text.InfoRow
import app.ui.icons.IconImage
import app.ui.loading.createRoundClickable
import app.image2.AsyncImage
import app.ui.scroll.ScrollableColumn
import app.ui.requestcards.DateFormatType
import com.quasavik.androidapp.R
import app.resources.StringResource
import app.banners.BannersResponse
import y1.z_2

/**
 * The function only reads membership. onBackPressed runs only when the back arrow is tapped.
 */
@Composable
fun MembershipScreen(
    membership: BannersResponse,
    onBackPressed: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        ScrollableColumn(modifier = Modifier.matchParentSize()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
            ) {
                // The model is null when cover, image or url is null.
                AsyncImage(
                    model = membership.cover?.image?.url,
                    modifier = Modifier.fillMaxSize()
                )
                // The arrow is declared after the image in the same Box, so it is drawn over the
                // image in its top-left corner. Padding comes before createRoundClickable, so the
                // 16dp margin is outside the tappable area.
                IconImage.drawIcon(
                    iconRes = R.drawable.ic_arrow_back,
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.TopStart)
                        .createRoundClickable {
                            onBackPressed()
                        }
                )
            }
            Column(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp)
            ) {
                Text(text = stringResource(R.string.current_tier) + ":", color = ColorPalette.colorWhite, fontSize = 14.sp)
                Text(text = membership.title, modifier = Modifier.padding(top = 8.dp), color = ColorPalette.colorWhite, fontSize = 20.sp, fontWeight = z_2.G)
                // The price is built by string concatenation with a fixed dollar sign, so amount 5
                // gives "$5" shown beside "per month".
                LabelValueText(
                    label = "$" + membership.plan.price.amount,
                    value = "per month",
                    valueColor = ColorPalette.colorIvory,
                    modifier = Modifier.padding(top = 8.dp)
                )
                // Only a Cancelled plan checks for a next charge date. Every other status skips
                // this block.
                if(membership.plan.status == app.banners.PlanStatus.Cancelled) {
                    // Without a next charge the next charge date row is not shown
                    val nextChargeDate = membership.plan.charges?.getOrNull(0)?.let {
                        // Only the first entry of charges is used. If charges is null or empty,
                        // getOrNull(0) gives null and the block is skipped.
                        DateFormatType.Simple.dateFormat.format(it.date)
                    }
                    // The formatted date is passed as the format argument of the string resource.
                    if (nextChargeDate != null) InfoRow(
                        text = StringResource.UseResource(R.string.resume_membership_full_membership_screen_next_charge_date, nextChargeDate).asString(),
                        modifier = Modifier.padding(top = 16.dp)
                    )
                }
                // The description and the feature list are drawn for every plan status.
                Text(
                    text = membership.description,
                    modifier = Modifier.padding(top = 16.dp),
                    color = ColorPalette.colorWhite,
                    fontSize = 14.sp
                )
                // Features are spaced 8dp apart. An empty feature list leaves an empty column.
                Column(
                    modifier = Modifier.padding(top = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    membership.plan.features.forEach { planDetailsItem ->
                        PlanComposables.renderFeature(planDetailsItem.title)
                    }
                }
            }
        }
    }
}
