package bottomsheet

import androidx.compose.runtime.Composer
import app.bottomsheet.runComposable
import app.chat.type.ChatType
import app.connections4.ContentTypePicker
import com.google.android.material.bottomsheet.c_2

internal class SheetResultContent(private val onResult: (ChatType) -> Unit) :
    (c_2, Composer, Int) -> Unit {
    override fun invoke(sheet: c_2, composer: Composer, changed: Int) {
        // The handler is recreated on each composition, so it always uses the current sheet and
        // onResult.
        runComposable(composer, 0) { ContentTypePicker(
            onItemClick = SheetResultHandler(sheet = sheet, onResult = onResult),
        ) }
    }
}
