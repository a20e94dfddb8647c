package bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.design.ColorPalette
import app.design.Dimensions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.ComposeSheetBinding

/**
 * onDismissed may be null. When it is set, it runs on every dismissal that reaches onDismiss
 * below.
 */
class ComposeBottomSheet(private val sheetType: SheetItem, private val onDismissed: (() -> Unit)?) :
    BottomSheetDialogFragment() {

    private var binding: ComposeSheetBinding? = null

    /** A sheet with nothing to run on dismiss, as most callers open it. */
    constructor(sheetType: SheetItem) : this(sheetType, null)

    /** The form the fragment manager re-creates a shown sheet with (a rotation, a new process): its content and callback are not kept, so it closes (onCreate). */
    constructor() : this(object : SheetItem({}) {}, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent. The binding is held until onDestroyView() sets it back to null.
        binding = ComposeSheetBinding.inflate(inflater)
        binding?.composeView?.apply {
            setContent {
                Box(
                    modifier = Modifier.background(
                        ColorPalette.sheetBackground,
                        Dimensions.sheetShape,
                    )
                        .padding(sheetType.padding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The content receives this fragment, so it can act on the sheet that displays
                    // it.
                    sheetType.content(this@ComposeBottomSheet)
                }
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * This is the same style the dialog below is built with, so keep the two matching.
     */
    override fun getTheme(): Int = R.style.MyBottomSheetMainStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.MyBottomSheetMainStyle).apply {
            // The behavior is created lazily together with the dialog container
            if (behavior == null) {
                getBehavior()
            }

            // This line only runs after the null check above, so behavior is non-null here.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss. Nothing extra runs when onDismissed is null.
        onDismissed?.invoke()
    }
}
