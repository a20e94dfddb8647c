/*
 * Runs the action behind a debug menu button. Navigation entries open their target screen. The two
 * showcase entries open every dialog frame or bottom sheet variant at once, each with callbacks
 * that do nothing. The clear entry wipes stored preferences and dialog state and then refreshes
 * the profile. The ActiveState passed in by the button is not used.
 */
package app.debug

import androidx.compose.runtime.mutableStateOf
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.DialogFrame
import app.connections.ui.ConnectionFilter
import app.dialogs.ThanksForMediaAnswer
import app.feed2.navigateTo
import app.feed2.showBottomSheetSafely
import app.feed2.showDialogSafely
import app.flow.refreshProfile
import app.preset.DefaultSettings
import app.profile.SubscriptionSort
import app.share.SocialNetworkType
import app.ui.state.ActiveState
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem

class DebugItemClickHandler(
    private val item: DebugMenuFragment.DebugMenuItem,
    private val fragment: DebugMenuFragment
) : (ActiveState) -> Unit {
    override fun invoke(it: ActiveState) {
        // Every DebugMenuItem has a branch here, grouped by what the entry does.
        when (item) {
            DebugMenuFragment.DebugMenuItem.DesignSystem,
            DebugMenuFragment.DebugMenuItem.AuthByAccount,
            DebugMenuFragment.DebugMenuItem.SelectServer -> {
                // These three entries are the only ones built with a non-null Screen, so the !!
                // holds here; it would throw for the other three, which take other branches.
                fragment.navigateTo(item.labelRes!!)
            }

            DebugMenuFragment.DebugMenuItem.ShowAllDialogs -> {
                val handler = EmptyAction
                // Seven dialog frames are shown one after another in this branch, each wrapped in
                // its own BottomSheetFragment and given callbacks that ignore their input.
                showBottomSheetSafely(fragment, BottomSheetFragment(DialogFrame.EmptyDialogFrame, handler))
                showBottomSheetSafely(fragment, BottomSheetFragment(DialogFrame.DeclineDialogFrame(StringNoOp)))
                showBottomSheetSafely(fragment, BottomSheetFragment(DialogFrame.CancelCloseDialogFrame(NoOpAction, NoOpAction2, BooleanNoOp)))
                showBottomSheetSafely(fragment, BottomSheetFragment(DialogFrame.DeleteDialogFrame(NoOpAction3)))
                showBottomSheetSafely(fragment, BottomSheetFragment(DialogFrame.SkipCancelDialogFrame(NoOpAction10, NoOpAction11)))
                showBottomSheetSafely(fragment, BottomSheetFragment(DialogFrame.OpenLinkDialogFrame("testlink.com", IgnoreStringConsumer)))
                showBottomSheetSafely(fragment, BottomSheetFragment(DialogFrame.ContinueDialogFrame(NoOpAction12, NoOpAction, IgnoreBooleanConsumer)))
            }

            DebugMenuFragment.DebugMenuItem.ShowAllBottomSheets -> {
                // Bottom sheets go through showDialogSafely with a ComposeBottomSheet, unlike the
                // frames above; eleven sheets are opened in a row.
                showDialogSafely(fragment, ComposeBottomSheet(
                    SheetItem.SignUpSheet(NoOpAction32, NoOpAction7, NoOpAction8, EventIgnoringConsumer, NoOpAction9)
                ))
                showDialogSafely(fragment, ComposeBottomSheet(
                    SheetItem.ItemListClickSheet(
                        mutableStateOf(ConnectionFilter.ALL),
                        IgnoreResultConsumer
                    )
                ))
                showDialogSafely(fragment, ComposeBottomSheet(
                    SheetItem.DataItemSheet(
                        mutableStateOf(SubscriptionSort.ALL),
                        IgnoreValueConsumer
                    )
                ))
                showDialogSafely(fragment, ComposeBottomSheet(
                    SheetItem.SocialSheet(
                        DefaultSettings.settings,
                        NoOpEventHandler,
                        NoOpTriggerHandler
                    )
                ))
                showDialogSafely(fragment, ComposeBottomSheet(
                    SheetItem.ItemListSheet(
                        additionalData = SocialNetworkType.FACEBOOK,
                        data = "debug code",
                        onItemClickListener = StringNoOp2,
                        onClickListener = StringNoOp3
                    )
                ))
                showDialogSafely(fragment, ComposeBottomSheet(
                    SheetItem.ClickSheet(NoOpAction4)
                ))
                showDialogSafely(fragment, ComposeBottomSheet(
                    SheetItem.ClickSheet(NoOpAction22)
                ))
                showDialogSafely(fragment, ComposeBottomSheet(
                    SheetItem.ItemClickSheet(IgnoreArgConsumer)
                ))
                // The sheet starts from the verified value of the default settings object.
                showDialogSafely(fragment, ComposeBottomSheet(
                    SheetItem.EditSheet(
                        DefaultSettings.settings.verified,
                        NoOpAction42
                    )
                ))
                showDialogSafely(fragment, ComposeBottomSheet(
                    SheetItem.ShowAgainSheet(
                        ThanksForMediaAnswer.CreatorCantMakePublic,
                        NoOpAction5,
                        NoOpAction6
                    )
                ))
                showDialogSafely(fragment, ComposeBottomSheet(
                    SheetItem.WideSpacedSheet()
                ))
            }

            DebugMenuFragment.DebugMenuItem.ClearAllSavedDataAndLogout -> {
                // The stores are cleared before refreshProfile so that the refresh sees them
                // empty; apply updates the in-memory preferences at once and writes them to disk
                // in the background.
                fragment.sessionManager.prefs.edit().clear().apply()
                fragment.appPreferences.prefs.edit().clear().apply()
                fragment.dialogPreferences.clearAll()
                fragment.requireHostActivity().refreshProfile(false)
            }
        }
    }
}
