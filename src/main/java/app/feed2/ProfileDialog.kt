package app.feed2

import androidx.fragment.app.createViewModelLazy
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.DialogFrame
import app.navigation.Screen
import app.screens.PayTagIdNavigation
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.DialogsControllerViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import cu.k_2

/** Opens the publish screen for a new post, under [payTagId] if one is given (the add-post sheet, the profile tab's add button, a pay
 * tag's "+"); no caller's screen reads [needSave]. While the own profile lacks an about text or an avatar, the fill-profile popup
 * ("popup_create_post") asks first, unless its "don't ask again" was ticked: fill in (DialogsShownHandler) opens the profile edit,
 * cancel (DialogsSetupAction) only closes it. */
fun openProfileDialog(host: BaseFragment<*>, payTagId: Int?, needSave: Boolean) {
    val dialogs = host.createViewModelLazy(
        DialogsControllerViewModel::class, ActivityViewModelStoreProvider(host), HostActivityLookup(host), FragmentFactoryLookup(host)
    )
    val user = ProfileViewModel.userResponse
    if (user != null && !(k_2.n(user.userInfo.description) && user.hasAvatar) && !dialogs.value.eventBus.events) {
        host.showBottomSheetSafely(BottomSheetFragment(DialogFrame.ContinueDialogFrame(
            DialogsShownHandler(host, dialogs), DialogsSetupAction(host, dialogs), DialogsLoadingSetter(dialogs)
        ), null))
    } else {
        host.navigateTo(Screen.create(PayTagIdNavigation(payTagId)))
    }
}

/** [openProfileDialog] as the first-session "create your first post" task calls it. */
fun BaseFragment<*>.openCreatePost(payTagId: Int?, needSave: Boolean) = openProfileDialog(this, payTagId, needSave)

/** The view model of a lazy, as the fill-profile popup's handlers read it. */
internal fun Lazy<DialogsControllerViewModel>.getDialogsControllerViewModel() = value
