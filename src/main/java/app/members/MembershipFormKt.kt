/*
 * Builds the Compose form for creating or editing a membership: an image picker, name and
 * description fields, a benefits list with an add button, a price field and, in edit modes, a
 * remove button. All state is owned by the caller. The form reads the passed MutableState values
 * and snapshot lists to decide what to draw, and hands them to text handlers that write values and
 * errors back. Benefit deletions stay pending in separate lists. The visible benefits are existing
 * ones minus benefitsToDeleteInCurrent, then createdBenefits minus benefitsToDeleteInCreated.
 */
package app.members

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.ui.icons.IconImage
import app.ui.input.PasswordFieldState.HiddenState
import app.ui.inputtext.InputText
import app.ui.loading.clickableWithRipple
import app.ui.loading.thenIf
import app.ui.requestcards.daysBetween
import app.ui.validation.InputError
import app.validation.InputFieldType
import app.design.ColorPalette
import app.design.Dimensions
import app.text.InfoRow
import app.membership4.ActionChip
import app.result.NetworkResult
import attachment.AttachmentResponse
import app.upload.ImageSection
import app.ui.surface.ScrollableSurface
import app.banners.BannersResponse
import app.membership.Benefit
import java.util.ArrayList
import java.util.Date

/**
 * Draws a full-width outlined row with a plus icon and label. The caller's modifier comes first,
 * so its padding sits outside the border. Clip follows the border so the ripple keeps the rounded
 * shape. The vertical padding comes after clickable, so the padded area also takes taps.
 */
@Composable
fun AddBenefitsButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, ColorPalette.colorTeal, Dimensions.spacing12)
            .clip(Dimensions.spacing12)
            .clickableWithRipple { onClick() }
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconImage.drawIcon(R.drawable.ic_plus)
        Text(
            text = stringResource(id = R.string.add_benefits),
            color = ColorPalette.colorWhite,
            fontSize = 17.sp,
            fontWeight = y1.z_2.G,
        )
    }
}

/**
 * Stateless form body: every value and error flag comes from the caller, and each callback reports
 * a user action without changing the lists itself. The benefit lists and error flags are snapshot
 * state, so changes made by the caller trigger recomposition here.
 */
@Composable
fun EditMembershipContent(
    imageState: State<NetworkResult<AttachmentResponse>>,
    onUploadAvatarClick: () -> Unit,
    screenType: EditMode,
    onDeleteImageClick: () -> Unit,
    editedMembership: BannersResponse?,
    onAddBenefitsClick: () -> Unit,
    onDeleteCurrentBenefitClick: (Benefit) -> Unit,
    onDeleteBenefitClick: (String) -> Unit,
    costError: MutableState<InputError>,
    price: MutableState<Int?>,
    descriptionError: MutableState<InputError>,
    description: MutableState<String>,
    nameError: MutableState<InputError>,
    name: MutableState<String>,
    onDeleteMembershipClick: () -> Unit,
    imageError: MutableState<Boolean>,
    benefitsError: MutableState<Boolean>,
    createdBenefits: SnapshotStateList<String>,
    benefitsToDeleteInCurrent: SnapshotStateList<Benefit>,
    benefitsToDeleteInCreated: SnapshotStateList<String>,
    onOpenImageClick: (String) -> Unit,
) {
    ScrollableSurface(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // thenIf adds the error border only while imageError is true. Reading .value here makes
        // the section recompose when the flag flips.
        ImageSection(
            imageState = imageState,
            onSelectImageClick = onUploadAvatarClick,
            onDeleteImageClick = onDeleteImageClick,
            onOpenImageClick = onOpenImageClick,
            margin = Modifier
                .height(200.dp)
                .background(ColorPalette.colorIndigo, Dimensions.spacing12)
                .clip(Dimensions.spacing12)
                .thenIf(imageError.value) { borderError() },
        )

        // In EditWithMembers mode editedMembership must be non-null, because the !! throws
        // otherwise.
        if (screenType == EditMode.EditWithMembers) {
            MembersSummary.Content(
                membership = editedMembership!!,
                Modifier.padding(top = 16.dp),
            )
        }

        if (editedMembership?.details?.removalDate != null) {
            // The title includes the day count between now and the queued removal date. The row is
            // absent when there is no membership or no removal date.
            InfoRow.showInfoRow(
                title = stringResource(
                    id = R.string.membership_queued_removal,
                    daysBetween(Date(), editedMembership.details.removalDate!!),
                ),
                modifier = Modifier.padding(top = 16.dp),
            )
        }

        // The handler is remembered keyed on the state objects, so it is rebuilt only when the
        // caller passes different state instances, not on every keystroke.
        InputText(
            type = InputFieldType.MembershipName,
            state = name,
            onValueChange = remember(name, nameError) { QueryTextHandler(name, nameError) },
            errorState = nameError,
            modifier = Modifier.padding(top = 16.dp),
        )

        InputText(
            type = InputFieldType.MembershipDescription,
            state = description,
            onValueChange = remember(description, descriptionError) {
                DescriptionTextHandler(description, descriptionError)
            },
            errorState = descriptionError,
            modifier = Modifier.padding(top = 16.dp),
        )

        Text(
            text = stringResource(id = R.string.benefits),
            modifier = Modifier.padding(top = 16.dp),
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
        )

        Column(
            modifier = Modifier.padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Existing benefits that are not marked for deletion
            ArrayList<Benefit>().apply {
                // A fresh list is built on each composition, so the source benefits are never
                // mutated. A null membership or null benefits gives an empty list.
                editedMembership?.details?.benefits?.let { addAll(it) }
                removeAll(benefitsToDeleteInCurrent)
            }.forEach { benefit ->
                ActionChip(
                    text = benefit.title,
                    action = if (screenType.canDeleteBenefits) {
                        // When canDeleteBenefits is false the chip gets a null action and offers
                        // no delete.
                        ItemSelectAction(onDeleteCurrentBenefitClick, benefit)
                    } else null
                )
            }

            // Newly added benefits that are not marked for deletion
            ArrayList<String>().apply {
                addAll(createdBenefits)
                // removeAll drops every equal string. For example, created ["Pool","Sauna","Pool"]
                // with pending ["Pool"] shows only ["Sauna"].
                removeAll(benefitsToDeleteInCreated)
            }.forEach { benefit ->
                ActionChip(
                    text = benefit,
                    action = if (screenType.canDeleteBenefits) {
                        // Deleting a newly created benefit reports its text, while an existing
                        // benefit reports the Benefit object.
                        StringSelectAction(benefit, onDeleteBenefitClick)
                    } else null
                )
            }
        }

        // The error border is added only while benefitsError is true, after the top padding so the
        // gap stays outside the border.
        AddBenefitsButton(
            modifier = Modifier
                .padding(top = 8.dp)
                .thenIf(benefitsError.value) { borderError() },
            onClick = onAddBenefitsClick,
        )

        // The text is seeded once from price: 250 becomes "250", and null becomes "". With no
        // remember key, later changes to price do not reset what the user typed.
        val priceState: MutableState<String> =
            remember { mutableStateOf(price.value?.toString() ?: "") }
        // The value starts false only for EditWithMembers. Because it is remembered without a key,
        // a later change of screenType does not update it.
        val visible = remember { mutableStateOf(screenType != EditMode.EditWithMembers) }

        InputText(
            type = InputFieldType.MembershipPrice,
            state = priceState,
            onValueChange = remember(costError, priceState, price) {
                // The handler receives both the text state and the numeric price, so both stay
                // tied to the same input.
                SubmitTextHandler(costError, priceState, price)
            },
            errorState = costError,
            passwordFieldState = HiddenState,
            visible = visible,
            modifier = Modifier.padding(top = 16.dp)
        )

        // The note about changing the price appears only when the membership already has members.
        if (screenType == EditMode.EditWithMembers) {
            InfoRow.showInfoRow(
                title = stringResource(id = R.string.membership_change_price_popup),
                modifier = Modifier.padding(top = 8.dp),
            )
        }

        // The remove button appears only in the two edit modes. Any other EditMode value gets no
        // remove row.
        if (screenType == EditMode.EditWithMembers || screenType == EditMode.EditWithoutMembers) {
            // The fixed 48dp height and full width make the whole outlined row the tap target for
            // onDeleteMembershipClick.
            Row(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .border(1.dp, ColorPalette.colorTeal, Dimensions.spacing8)
                    .clickableWithRipple { onDeleteMembershipClick() },
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconImage.drawIcon(R.drawable.ic_trash)
                Text(
                    text = stringResource(id = R.string.remove_membersip),
                    color = ColorPalette.colorWhite,
                    fontSize = 17.sp,
                    fontWeight = y1.z_2.G,
                )
            }
        }
    }
}
