package app.membership3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banners.BannersResponse
import app.ui.state.ButtonConfig
import com.quasavik.androidapp.R

/**
 * The kinds of plan card renderPlanCard draws (a fan's view of a creator's memberships): whether the cover
 * image and the active members show, and the card's button (none without a config and a label).
 */
enum class PlanType(
    val showImage: Boolean,
    val showActiveMembers: Boolean,
    val buttonConfig: ButtonConfig?,
    val labelResId: Int?,
    val extraModifier: Modifier? = null,
) {
    /** A membership the fan doesn't hold: its button opens the buy screen. */
    UserMembership(true, false, ButtonConfig.StyledButtonConfig.DismissFilledButtonConfig, R.string.buy_membership),
    /** A membership the fan holds: its button opens the subscription. */
    UserMembershipFollowed(true, false, ButtonConfig.StyledButtonConfig.DismissFilledButtonConfig, R.string.details),
    /** The card on the buy screen, which has its own buy button. */
    UserMembershipToJoin(true, false, null, null),
    /** The creator's own membership (app.membership2): its active members, its button opens the editor. */
    MyMembership(true, true, ButtonConfig.StyledButtonConfig.DismissFilledButtonConfig, R.string.edit_membership),
}

/** The name the creator's memberships screen (app.membership2) gives the plan card kinds. */
typealias PlanKind = PlanType

/** The name the buy screen (app.membership5) gives the plan card kinds. */
typealias PlanCardType = PlanType

/** The plan card's functions and kinds under the names their callers reach them by. */
object PlanComposables {
    val UserMembershipFollowed = PlanType.UserMembershipFollowed
    val UserMembership = PlanType.UserMembership

    @Composable
    fun renderPlanCard(plan: BannersResponse, contentType: PlanType, onClick: () -> Unit, modifier: Modifier = Modifier) =
        app.membership3.renderPlanCard(plan, contentType, onClick, modifier)

    @Composable
    fun renderFeature(item: String) = app.membership3.renderFeature(item)

    /** The same in compiled form, as its restart lambda (TextLabelContent) runs it again. */
    fun renderFeature(changed: Int, composer: androidx.compose.runtime.Composer, item: String) =
        app.bottomsheet.runComposable(composer, changed) { app.membership3.renderFeature(item) }
}

/** A value in [color] over its label, as the plan card shows its price and member count. */
@Composable
fun LabelValueRow(value: String, label: String, color: androidx.compose.ui.graphics.Color) {
    androidx.compose.foundation.layout.Column {
        androidx.compose.material.Text(text = value, color = color, fontSize = androidx.compose.ui.unit.TextUnit(20f, androidx.compose.ui.unit.TextUnitType.Sp))
        androidx.compose.material.Text(text = label, color = app.design.ColorPalette.colorWhite, fontSize = androidx.compose.ui.unit.TextUnit(12f, androidx.compose.ui.unit.TextUnitType.Sp))
    }
}

/** [LabelValueRow] in the form the subscription screen (app.membership6) calls it: its price over "per month". */
@Composable
fun LabelValueText(label: String, value: String, valueColor: androidx.compose.ui.graphics.Color, modifier: Modifier = Modifier) =
    androidx.compose.foundation.layout.Box(modifier) { LabelValueRow(label, value, valueColor) }
