/*
 * Handles a tap on the submit button. When the given state is active, it sends the form to the
 * view model in the way the edit mode calls for. It then observes the returned LiveData and routes
 * success to a handler that finishes the flow. When the state is inactive, it marks each missing
 * field so the form shows why it cannot be sent.
 */
package membership3

import app.feed2.observeLiveData
import app.result.NetworkResult
import app.ui.state.ActiveState
import app.ui.validation.applyError
import app.ui.validation.validateRequired
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.CreateMembershipCoroutine
import attachment.AttachmentResponse
import com.quasavik.androidapp.R
import membership3.MembershipFragment.EditMode

class MembershipSubmitHandler(private val screen: MembershipFragment) : (ActiveState) -> Unit {

    override fun invoke(state: ActiveState) {
        // The casts to Success below hold only while this state comes from
        // MembershipCanSubmitCheck, which is active only when selectedMemberState is a Success. A
        // null value gives a null attachment id instead.
        if (state.isActive) {
            when (screen.editMode) {
                // A plain edit sends no tier count and an empty moved list. Without an edited
                // membership, nothing happens.
                EditMode.EDIT_MEMBERSHIP -> if (screen.editedMembership != null) {
                    val model = screen.viewModel
                    val attachmentId = screen.selectedMemberState.value?.let {
                        (it as NetworkResult.Success<AttachmentResponse>).data?.id
                    }
                    screen.observeLiveData(
                        model.updateMembership(
                            screen.editedMembership!!.id,
                            screen.editedMembership!!.header.count,
                            screen.nameState.value,
                            screen.nameInputState.value,
                            null,
                            screen.getRemovableMembers(),
                            attachmentId,
                            emptyList()
                        ),
                        false,
                        null,
                        MembershipUpdateSuccessHandler(screen)
                    )
                }

                // A move sends the tier count, with null becoming 0, and the ids of the moved
                // benefits, then uses MembershipUpdateSuccessNavigator on success.
                EditMode.MOVE_TO_OTHER_TYPES -> if (screen.editedMembership != null) {
                    val model = screen.viewModel
                    val movedBenefitIds = ArrayList<Int>()
                    movedBenefitIds.addAll(screen.movedBenefits.map { it.id })
                    val attachmentId = screen.selectedMemberState.value?.let {
                        (it as NetworkResult.Success<AttachmentResponse>).data?.id
                    }
                    screen.observeLiveData(
                        model.updateMembership(
                            screen.editedMembership!!.id,
                            screen.editedMembership!!.header.count,
                            screen.nameState.value,
                            screen.nameInputState.value,
                            screen.tierCountState.value ?: 0,
                            screen.getRemovableMembers(),
                            attachmentId,
                            movedBenefitIds
                        ),
                        false,
                        null,
                        MembershipUpdateSuccessNavigator(screen)
                    )
                }

                // Creation launches CreateMembershipCoroutine on the view model with a fresh
                // LiveData and observes that same LiveData for the result.
                EditMode.CREATE_MEMBERSHIP -> {
                    val model = screen.viewModel
                    val title = screen.nameState.value
                    val description = screen.nameInputState.value
                    val tierCount = screen.tierCountState.value ?: 0
                    val removableMembers = screen.getRemovableMembers()
                    val attachmentId = screen.selectedMemberState.value?.let {
                        (it as NetworkResult.Success<AttachmentResponse>).data?.id
                    }
                    val result = ViewModelLauncher.createLiveData<NetworkResult<Any?>>()
                    ViewModelLauncher.launch(
                        model,
                        CreateMembershipCoroutine(
                            result,
                            model,
                            title,
                            description,
                            tierCount,
                            removableMembers,
                            attachmentId,
                            null
                        )
                    )
                    screen.observeLiveData(result, false, null, MembershipCreateSuccessHandler(screen))
                }
            }
        } else {
            // Both text fields are checked against the mandatory-field message. With no context
            // attached, that message is null.
            screen.nameState.validateRequired(
                screen.nameErrorState,
                screen.context?.getString(R.string.mandatory_field)
            )
            screen.nameInputState.validateRequired(
                screen.nameErrorMessage,
                screen.context?.getString(R.string.mandatory_field)
            )

            // Null and non-positive counts are flagged alike, since null becomes 0 and 0 <= 0.
            if (screen.tierCountState.value == null || (screen.tierCountState.value ?: 0) <= 0) {
                screen.tierCountError.applyError(
                    screen.context?.getString(R.string.mandatory_field)
                )
            }

            // Flag the photo when nothing was picked or its upload has not succeeded
            if (screen.addMemberFlow.value.values.firstOrNull() != null) {
                // Only the first entry of addMemberFlow is checked. A null result is not flagged,
                // while Loading or any other non-Success result is.
                val upload = screen.addMemberFlow.value.values.firstOrNull()
                val uploadResult = upload?.value
                if (uploadResult != null && uploadResult !is NetworkResult.Success<*>) {
                    screen.savingState.value = true
                }
            } else {
                screen.savingState.value = true
            }

            // This handler only ever sets benefitsErrorState, savingState and the field errors. It
            // never clears them.
            if (screen.viewModel.benefits.isEmpty()) {
                screen.benefitsErrorState.value = true
            }
        }
    }
}
