package app.design

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import com.quasavik.androidapp.R
import y1.z_2

object FontTheme {
    /**
     * Holds exactly one Font entry; more entries go into the same array.
     */
    val fontFamily = FontFamily(
        arrayOf<Font>(
            Font(R.font.app_font, z_2.E, FontStyle.Normal, FontLoadingStrategy.Blocking)
        ).toList()
    )
}
