/*
 * Reacts to a card kind coming from a sheet. REQUIRE_VERIFY runs the optional source callback and
 * opens the profile dialog with saving on. UNKNOWN runs the optional iconLabel callback and then
 * either switches to the Discover tab or shows an action bottom sheet. Other kinds are ignored.
 */
package app.feed2

import androidx.fragment.app.createViewModelLazy
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.DialogFrame
import app.auth.bridge.BottomTab
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.DialogsControllerViewModel
import membership5.CardKind

internal class SheetStateHandler(
    private val host: BaseFragment<*>,
    private val source: (() -> Unit)?,
    private val iconLabel: (() -> Unit)?
) : (CardKind) -> Unit {

    override fun invoke(value: CardKind) {
        when (value) {
            CardKind.REQUIRE_VERIFY -> {
                source?.invoke()
                openProfileDialog(host, null, needSave = true)
            }

            CardKind.UNKNOWN -> {
                iconLabel?.invoke()
                // The store comes from FragmentViewModelStoreProvider, which returns the
                // activity's store, so this resolves to the activity-scoped instance.
                val dialogsControllerViewModel: Lazy<DialogsControllerViewModel> =
                    host.createViewModelLazy(
                        DialogsControllerViewModel::class,
                        FragmentViewModelStoreProvider(host),
                        HostActivityLookup(host),
                        FragmentFactoryLookup(host)
                    )
                val bottomNavigationViewModel: Lazy<BottomNavigationViewModel> =
                    host.createViewModelLazy(
                        BottomNavigationViewModel::class,
                        HostStoreLookup(host),
                        HostActivityOwnerLookup(host),
                        HostFactoryProducer(host)
                    )
                // If a dialog is already open, the Discover tab is selected and no sheet is shown.
                // Otherwise, the sheet receives the dialogs view model lazily through
                // DialogsLoadingEnabler.
                if (dialogsControllerViewModel.value.dialogsState.hasOpen) {
                    bottomNavigationViewModel.value.selectTab(BottomTab.Discover)
                } else {
                    host.showBottomSheetSafely(
                        BottomSheetFragment(
                            DialogFrame.ActionDialogFrame(
                                DialogsLoadingEnabler(
                                    dialogsControllerViewModel
                                )
                            ), null
                        )
                    )
                }
            }

            else -> Unit
        }
    }
}
