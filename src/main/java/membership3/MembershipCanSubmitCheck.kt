/*
 * Decides whether the membership form may be submitted, as an ActiveState built from the
 * fragment's current state. It reports LOADING while the selected photo is still loading.
 * Otherwise it is active only when all of these hold: the photo result is a Success, both text
 * fields are non-blank, the tier count is positive, and the benefit rule for the current edit mode
 * passes.
 */
package membership3

import app.result.NetworkResult
import app.ui.state.ActiveState
import membership3.MembershipFragment.EditMode

class MembershipCanSubmitCheck(
    private val screen: MembershipFragment
) : () -> ActiveState {

    override fun invoke(): ActiveState {
        if (screen.selectedMemberState.value is NetworkResult.Loading) {
            return ActiveState.LOADING
        }

        val hasValidEditData = when (screen.editMode) {
            EditMode.EDIT_MEMBERSHIP -> true

            EditMode.MOVE_TO_OTHER_TYPES -> {
                // Some benefit has to stay after the moved and removed ones are taken out
                val remaining = ArrayList<Any?>()
                remaining.addAll(screen.viewModel.benefits)

                val existing = screen.editedMembership?.header?.benefits
                if (existing != null) {
                    remaining.addAll(existing.map { it.title })
                }

                // removeAll drops every element equal to a moved title. For example, benefits [A],
                // existing [B], moved [B] and removedTags [A] leave an empty list, so the check
                // fails.
                remaining.removeAll(screen.movedBenefits.map { it.title })
                remaining.removeAll(screen.removedTags)
                remaining.isNotEmpty()
            }

            EditMode.CREATE_MEMBERSHIP -> screen.viewModel.benefits.isNotEmpty()
        }

        // A null tier count becomes 0 in the comparison, so null and 0 both block submission.
        val canSubmit = screen.selectedMemberState.value != null &&
            screen.selectedMemberState.value is NetworkResult.Success<*> &&
            !screen.nameState.value.isBlank() &&
            !screen.nameInputState.value.isBlank() &&
            screen.tierCountState.value != null &&
            (screen.tierCountState.value ?: 0) > 0 &&
            hasValidEditData

        return ActiveState.fromBoolean(canSubmit)
    }
}
