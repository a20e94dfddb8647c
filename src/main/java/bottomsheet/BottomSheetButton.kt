package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.creator.ui.PaymentMethodsList
import app.design.ColorPalette
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quasavik.androidapp.R

/** The file picker's sheet: one text button per item; a tap closes the sheet and reports the item. */
class BottomSheetButton(
    private val sheets: List<SheetItem>,
    private val bottomSheetClickCallback: (SheetItem) -> Unit,
) : BottomSheetDialogFragment() {

    /** The form the fragment manager re-creates a shown sheet with (a rotation, a new process): its items and callback are not kept, so it closes (onCreate). */
    constructor() : this(emptyList(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                PaymentMethodsList(sheets.toTypedArray()) { item ->
                    dismiss()
                    bottomSheetClickCallback(item)
                }
            }
        }

    /** A sheet button; items with a media type open the document picker filtered to it. */
    enum class SheetItem(@StringRes private val label: Int, val mediaType: MediaType? = null) {
        CAMERA(R.string.picker_camera),
        PHOTO(R.string.picker_photo, MediaType.IMAGE),
        VIDEO(R.string.picker_video, MediaType.VIDEO),
        GALLERY(R.string.picker_gallery),
        CANCEL(R.string.picker_cancel);

        val text: String @Composable get() = stringResource(label)
        val color: Color get() = if (this == CANCEL) ColorPalette.colorRed else ColorPalette.colorWhite
    }
}
