/*
 * Shows a styled dialog whose Compose content comes from a DialogFrame. onCreateView inflates a
 * binding and places the frame's content inside a Box with the sheet background, shape and the
 * frame's padding. It passes the fragment itself to that content so the content can dismiss it.
 * The binding is held only between onCreateView and onDestroyView. When the dialog is dismissed,
 * the optional onDismissed callback runs after the base class handling.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentContentBinding
import androidx.compose.foundation.background as sheetBackground
import androidx.compose.foundation.layout.padding as sheetPadding
import state.StateUtils
import theme.SheetStyle

class BottomSheetFragment : DialogFragment {

    private var binding: BaseFragmentContentBinding? = null

    private val type: DialogFrame

    private val onDismissed: (() -> Unit)?

    constructor(type: DialogFrame, onDismissed: (() -> Unit)?) : super() {
        this.type = type
        this.onDismissed = onDismissed
        StateUtils.createState(false)
    }

    constructor(type: DialogFrame) : this(type, null)

    /** The form the fragment manager re-creates a shown sheet with (a rotation, a new process): its type and callback are not kept, so it closes (onCreate). */
    constructor() : this(DialogFrame.EmptyDialogFrame, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any restored instance is closed at once, so a sheet that lost its type and callback
        // never stays on screen. dismissAllowingStateLoss lets this run even though state has
        // already been saved.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with no parent and attachToRoot false, because the dialog hosts the
        // returned root.
        val newBinding = BaseFragmentContentBinding.inflate(inflater, null, false)
        binding = newBinding

        val composeView: ComposeView? = newBinding.composeView
        composeView?.setContent {
            Box(modifier = Modifier.sheetBackground(SheetStyle.background, SheetStyle.shape).sheetPadding(type.padding)) {
                // The sheet type supplies the actual content for this dialog
                type.content(this@BottomSheetFragment)
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view tree be freed while the fragment itself lives
        // on.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.MyBottomSheetMainStyle
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }
}
