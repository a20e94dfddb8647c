/*
 * Gathers the fragment's state holders and action objects and hands them to EditMembershipContent,
 * which draws the edit form. Each value is remembered without keys, so later recompositions reuse
 * the same holder and action instances. A field reassigned on the fragment afterwards is not
 * picked up.
 */
package membership3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.members.EditMembershipContent

class MembershipScreenContent(
    private val screen: MembershipFragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // editMode is read on every recomposition rather than remembered, so a changed mode
        // reaches EditMembershipContent on the next recomposition.
        val editMode = screen.editMode
        val editedMembership = remember { screen.editedMembership }
        val benefits = remember { screen.viewModel.benefits }
        val movedBenefits = remember { screen.movedBenefits }
        val removedTags = remember { screen.removedTags }
        val benefitsError = remember { screen.benefitsErrorState }
        val selectedPhoto = remember { screen.selectedMemberState }
        val saving = remember { screen.savingState }
        val onPhotoClick = remember { MembershipPhotoClickAction(screen) }
        val onClose = remember { MembershipCloseAction(screen) }
        val name = remember { screen.nameState }
        val nameError = remember { screen.nameErrorState }
        val nameInput = remember { screen.nameInputState }
        val nameInputError = remember { screen.nameErrorMessage }
        val tierCount = remember { screen.tierCountState }
        val tierCountError = remember { screen.tierCountError }
        val onAddBenefit = remember { MembershipAddBenefitAction(screen) }
        val onRemoveBenefit = remember { MembershipRemoveBenefitAction(screen) }
        val onMoveBenefit = remember { MembershipMoveBenefitAction(screen) }
        val onRemovePhoto = remember { MembershipRemovePhotoAction(screen) }

        // The arguments are positional, so their order must match EditMembershipContent's
        // parameter list. MembershipTierPickerContent is not remembered and is built anew on each
        // recomposition.
        EditMembershipContent(
            selectedPhoto,
            onPhotoClick,
            editMode,
            onClose,
            editedMembership,
            onAddBenefit,
            onMoveBenefit,
            onRemoveBenefit,
            tierCountError,
            tierCount,
            nameInputError,
            nameInput,
            nameError,
            name,
            onRemovePhoto,
            saving,
            benefitsError,
            benefits,
            movedBenefits,
            removedTags,
            MembershipTierPickerContent(screen)
        )
    }
}
