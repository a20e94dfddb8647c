/*
 * Builds a plan card from a BannersResponse, with PlanType choosing which optional parts appear:
 * the cover image, the active-member count, the extra modifier with its inner padding, and a
 * button. Title, price, description and feature texts are read from the response and passed down
 * to Text, LabelValueRow and renderFeatures. Only the button reports back, through onClick.
 * renderFeatures stacks one entry per feature string, and renderFeature draws a check icon beside
 * a line of text.
 */
package app.membership3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import app.design.ColorPalette
import app.ui.TintedIcon
import app.image2.AsyncImage
import app.resources.StringResource
import app.ui.loading.thenIf as addIf
import com.quasavik.androidapp.R
import app.banners.BannersResponse

@Composable
fun renderPlanCard(
    plan: BannersResponse,
    contentType: PlanType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val item = plan; val type = contentType; val onButtonClick = onClick
    // The same extraModifier check drives this outer modifier and the inner padding below, and the
    // !! relies on the condition given to addIf, so the two must change together.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .addIf(type.extraModifier != null) { then(type.extraModifier!!) }
    ) {
        // The image box has a fixed 172dp height, and since cover, image and url are each
        // nullable, a missing one hands null to AsyncImage as the model.
        if (type.showImage) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(172.dp)
            ) {
                AsyncImage(
                    model = item.cover?.image?.url,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // Content gets its own padding only when the card carries an extra modifier
        Column(Modifier.addIf(type.extraModifier != null) { padding(16.dp) }) {
            Text(
                text = item.title,
                fontSize = 20.sp,
                color = ColorPalette.colorWhite,
                fontWeight = FontWeight.Medium
            )

            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The price is built by plain concatenation, so an amount of 12 renders as "$12"
                // with no currency formatting.
                LabelValueRow(
                    "$" + item.details.price.amount,
                    "per month",
                    ColorPalette.colorIvory
                )

                if (type.showActiveMembers) {
                    LabelValueRow(
                        item.stats.membersCount.toString(),
                        "active members",
                        ColorPalette.colorWhite
                    )
                }
            }

            Text(
                text = item.description,
                modifier = Modifier.padding(top = 16.dp),
                fontSize = 14.sp,
                color = ColorPalette.colorWhite
            )

            // Only each feature's text is passed on, and an empty feature list still leaves a
            // Column that adds its 16dp top padding.
            renderFeatures(item.details.features.map { it.text }, Modifier.padding(top = 16.dp))

            val buttonConfig = type.buttonConfig
            // The button appears only when both buttonConfig and labelResId are non-null. If
            // either is missing, the card ends after the feature list.
            if (buttonConfig != null) {
                val labelResId = type.labelResId
                if (labelResId != null) {
                    // remember keyed on onButtonClick keeps the same wrapper lambda across
                    // recompositions until the callback itself changes.
                    Button(
                        config = buttonConfig,
                        onClick = remember(onButtonClick) { { onButtonClick() } },
                        label = StringResource.fromRes(labelResId),
                        height = 40,
                        modifier = Modifier.padding(top = 24.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun renderFeatures(items: List<String>, modifier: Modifier = Modifier) {
    // Entries keep list order, are start-aligned and sit 12dp apart.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items.forEach {
            TextLabelContent(it, 0)(currentComposer, 0)
        }
    }
}

@Composable
fun renderFeature(item: String) {
    // The icon is fixed at 24dp, vertically centred with the text, and kept 16dp away from it.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        TintedIcon(
            iconRes = R.drawable.ic_check,
            tint = ColorPalette.colorSlate,
            modifier = Modifier.size(24.dp),
        )
        Text(
            text = item,
            fontSize = 14.sp,
            color = ColorPalette.colorWhite,
        )
    }
}
