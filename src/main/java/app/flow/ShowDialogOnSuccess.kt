/*
 * On true, builds a bottom sheet with a list item whose action navigates to the start tab screen
 * and shows it on the activity's active fragment manager; false shows nothing.
 */
package app.flow

import app.screens.StartTabs
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity

internal class ShowDialogOnSuccess(
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) return
        val sheet = ComposeBottomSheet(
            SheetItem.ListSheet(
                navigateToStartScreen = {
                    activity.navigate(k7.e.a_2.a(StartTabs.START))
                }
            ),
            null
        )
        // With no active fragment manager the sheet is dropped without notice.
        val manager = activity.getActiveFragmentManager() ?: return
        // Only show the sheet when it is not already attached
        if (!sheet.isAdded && !sheet.isVisible) {
            sheet.show(manager, sheet.tag)
        }
    }
}
