/*
 * Lets the signed-in user delete their account after two checks. Tapping the delete button loads
 * the user's own profile, then loads the memberships for that profile's id. If any membership
 * still blocks deletion, a bottom sheet leads to the memberships screen. Otherwise a confirmation
 * sheet runs the profile deletion, clears the session and opens the success screen as a new root
 * with the user's email. The toolbar, the dialog slot and the button bar are three separate
 * Compose hosts in one binding. A shared requestRunning flag keeps taps from starting overlapping
 * request chains.
 */
package deleteaccount

import deleteaccount.DeleteAccountScreen
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import bottomsheet.BottomSheetData
import bottomsheet.BottomSheetType
import app.content.Button
import app.ui.state.ActiveState
import app.ui.state.ButtonConfig
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.fragment.ScreenConfig
import destinations.DeleteSuccessDestination
import destinations.MembershipsDestination
import extensions.memberfetchFlow
import extensions.navigate
import extensions.showBottomSheet
import extensions.showDialog
import navigation.ScreenCompanion
import app.navigation2.NavigationType
import session.clearUserSession
import app.text.UiText
import app.design.ColorPalette
import app.toolbar.showSimpleToolbar

internal class DeleteAccountFragment : BaseToolbarFragment<BaseFragmentToolbarContentBottomBarBinding>() {

    /**
     * Both view models are obtained with activityViewModels, so this fragment shares the same
     * instances with other fragments of the hosting activity.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels()
    private val membershipViewModel: MembershipViewModel by activityViewModels()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBottomBarBinding {
        return BaseFragmentToolbarContentBottomBarBinding::inflate
    }

    override fun createSpec(): ScreenConfig = ScreenConfig(false)

    /**
     * Each Compose host in the inflated binding gets its own composable: toolbar at the top,
     * confirm dialog in the dialog slot, Cancel and Delete buttons in the bottom bar.
     */
    override fun setupContent() {
        binding.topContent.setContent { DeleteAccountContent() }
        binding.dialogContent.setContent { ConfirmDialogContent() }
        binding.bottomContent.setContent { DeleteAccountScreenContent() }
    }

    @Composable
    private fun DeleteAccountContent() {
        showSimpleToolbar(
            onBackClick = { handleBackPress() },
            title = stringResource(R.string.delete_account)
        )
    }

    @Composable
    private fun ConfirmDialogContent() {
        DeleteAccountScreen(onConfirm = { showDialog(title = "", text = "") })
    }

    @Composable
    private fun DeleteAccountScreenContent() {
        // This state is handed to the delete button but is never changed in this fragment, so it
        // stays ACTIVE.
        val buttonState = remember { mutableStateOf(ActiveState.ACTIVE) }
        // This flag is set true before the profile request and cleared in each memberfetchFlow's
        // second-argument callback, as well as once memberships arrive. It is remembered across
        // recompositions, so a double tap sees true on the second tap and returns early.
        val requestRunning = remember { mutableStateOf(false) }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.barBackground)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            Button(
                config = ButtonConfig.TextButtonConfig.CancelTextButtonConfig,
                text = UiText.resource(R.string.cancel),
                onClick = { handleBackPress() },
                modifier = Modifier.weight(1f)
            )
            Button(
                text = UiText.resource(R.string.delete_account_),
                state = buttonState,
                onClick = {
                    if (requestRunning.value) return@Button
                    requestRunning.value = true
                    memberfetchFlow(profileViewModel.getMyProfile(), { requestRunning.value = false }) { myProfile ->
                        memberfetchFlow(membershipViewModel.loadMembers(myProfile.data.id), { requestRunning.value = false }) { memberships ->
                            requestRunning.value = false
                            // A membership that still has subscribers and is not being removed blocks deletion
                            val hasActiveMemberships = memberships.data.orEmpty().any { membership ->
                                membership.subscribers.count > 0 && membership.removal.date == null
                            }
                            // A membership with subscribers.count 3 and a null removal date blocks
                            // deletion. With count 3 and a removal date set, or with count 0, it
                            // does not. A null memberships list counts as no memberships.
                            if (hasActiveMemberships) {
                                showBottomSheet(
                                    BottomSheetData(
                                        BottomSheetType.ActiveMemberships {
                                            // The action in the blocking sheet opens the
                                            // memberships list for the user's own profile id.
                                            navigate(ScreenCompanion.create(MembershipsDestination(myProfile.data.id)))
                                        },
                                        null
                                    )
                                )
                            } else {
                                showBottomSheet(
                                    BottomSheetData(
                                        BottomSheetType.ConfirmDeletion {
                                            // Deletion is only requested when the user confirms in
                                            // the sheet. When the request completes, the session
                                            // is cleared before navigating, and the success screen
                                            // replaces the stack as a new root.
                                            memberfetchFlow(profileViewModel.deleteProfile()) {
                                                clearUserSession(mainActivity)
                                                navigate(
                                                    ScreenCompanion.create(DeleteSuccessDestination(myProfile.data.email)),
                                                    NavigationType.NewRootScreen
                                                )
                                            }
                                        },
                                        null
                                    )
                                )
                            }
                        }
                    }
                },
                modifier = Modifier.weight(1f)
            )
        }
    }
}
